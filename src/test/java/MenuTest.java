/*
 * Moves the main menu arrow and checks that it wraps both ways and that the sound entry toggles
 * sonidoon. It also checks that the house is entered with FUEGO and left with TECLA1 or MENU.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MenuTest {

	@Test
	public void elmenudavueltacambiaelsonidoyentraysaledecasa() {
		SSCanvas s = Juego.alMenu();
		assertEquals(120, s.posicion_indicador2);
		Juego.pulsar(Juego.ARRIBA);
		// The arrow positions run from 120 to 220, and ARRIBA on the first entry wraps to 220.
		assertEquals("de la primera a la ultima", 220, s.posicion_indicador2);
		Juego.pulsar(Juego.ABAJO);
		assertEquals("de la ultima a la primera", 120, s.posicion_indicador2);
		Juego.pulsar(Juego.ABAJO);
		Juego.pulsar(Juego.ABAJO);
		// Each press moves the arrow 20, so two ABAJO presses from 120 reach 160, the sound entry.
		assertEquals(160, s.posicion_indicador2);
		Juego.pulsar(Juego.FUEGO);
		assertEquals(1, s.sonidoon);
		Juego.pulsar(Juego.FUEGO);
		assertEquals(0, s.sonidoon);
		Juego.pulsar(Juego.ARRIBA);
		Juego.pulsar(Juego.ARRIBA);
		Juego.pulsar(Juego.FUEGO);
		assertEquals(1, s.fase);
		Juego.pulsar(Juego.TECLA1);
		assertEquals(59, s.fase);
		Juego.pulsar(Juego.FUEGO);
		assertEquals(1, s.fase);
		Juego.pulsar(Juego.MENU);
		assertEquals(59, s.fase);
	}
}
