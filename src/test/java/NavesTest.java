/*
 * Starts the ships game from the bedroom console. It checks that a shot on a ship in line scores a
 * point, that a ship reaching the player ends the game, and that 20 to 29 points add 4 to
 * felicidad.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class NavesTest {

	@Test
	public void disparoquedapuntosychoqueconveinteomasalegra() {
		final SSCanvas s = Juego.alDormitorio();
		// siguientejuego 0 selects the console at 55. Entering adds 25 to jugar, 10 to 35.
		Juego.hacer(() -> { s.siguientejuego = 0; s.jugar = 10; s.felicidad = 60; });
		Juego.usar(55);
		assertEquals("la consola", 2, s.subactividad);
		assertEquals(35, s.jugar);
		final clasenaves n = s.miclasenaves;

		// una nave en la linea del disparo
		Juego.hacer(() -> {
			n.puntosconsola = 24;
			// The other two ships are moved out of the shot's column, so only nave3 can be hit.
			n.nave.x = 200; n.nave.y = 0; n.nave2.x = 0; n.nave2.y = 0;
			n.nave3.x = n.disparador.x; n.nave3.y = 100;
		});
		Juego.pulsar(Juego.FUEGO);
		assertEquals(25, n.puntosconsola);

		// una nave que llega abajo encima de la nave del jugador
		Juego.hacer(() -> { n.nave.x = n.disparador.x + 1; n.nave.y = 300; });
		Juego.fotogramas(1);
		assertTrue(n.consolamuerte > 0);
		assertTrue(Juego.texto().contains("GAME OVER |"));
		Juego.esperar("el fin de la partida", () -> n.consolamuerte == 0);
		assertEquals(1, s.siguientejuego);
		assertEquals(100, s.jugar);
		// 25 points fall in the 20 to 29 band: felicidad 60 + 4 = 64.
		assertEquals("de 20 a 29 puntos", 64, s.felicidad);
		assertEquals(0, n.puntosconsola);
		Juego.volver();
		assertEquals(0, s.subactividad);
	}
}
