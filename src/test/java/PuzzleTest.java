/*
 * Starts the puzzle and checks that FUEGO picks up the piece under the arrow, that the piece
 * follows the arrow, and that a second FUEGO drops it. It also checks that all sixteen pieces in
 * place finish with a message, +20 felicidad and an exit.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class PuzzleTest {

	@Test
	public void fuegocogeysueltaunapiezaytodasensusitioalegra() {
		final SSCanvas s = Juego.alDormitorio();
		Juego.hacer(() -> { s.siguientejuego = 1; s.felicidad = 60; });
		Juego.usar(115);
		assertEquals("el puzzle", 4, s.subactividad);
		final clasepuzzle p = s.miclasepuzzle;

		Juego.hacer(() -> {
			// Pieces 8 to 16 are moved off to x -100 and the arrow is set inside piece 7, so 7 is
			// the piece picked.
			for (int i = 8; i <= 16; i++) p.puzzle[i].x = -100;
			p.flechatf.x = p.puzzle[7].x + 5; p.flechatf.y = p.puzzle[7].y + 5;
		});
		Juego.esperar("que se pueda coger", () -> s.tiempominactividad == 0);
		Juego.pulsar(Juego.FUEGO);
		assertEquals(7, p.pegado);
		Juego.apretar(Juego.ABAJO);
		Juego.fotogramas(5);
		Juego.soltar(Juego.ABAJO);
		assertEquals("la pieza sigue a la flecha", p.flechatf.y, p.puzzle[7].y);
		Juego.esperar("que se pueda soltar", () -> s.tiempominactividad == 0);
		Juego.pulsar(Juego.FUEGO);
		assertEquals(0, p.pegado);

		Juego.hacer(() -> {
			for (int i = 1; i <= 16; i++) {
				// Column (i-1)%4 at 40 + 24 per column and row (i-1)/4 at 60 + 32 per row. For
				// example, piece 6 goes to x 64, y 92.
				p.puzzle[i].x = 40 + 24 * ((i - 1) % 4);
				p.puzzle[i].y = 60 + 32 * ((i - 1) / 4);
			}
		});
		Juego.esperar("bien hecho", () -> p.tiempopuzzle > 0);
		// Two painted frames are joined, so the check does not depend on a single frame's text.
		String texto = Juego.texto() + Juego.texto();
		assertTrue(texto.contains("WELL DONE|"));
		Juego.esperar("que salga sola", () -> s.subactividad == 0);
		// felicidad goes from 60 to 80, and siguientejuego moves from 1 to 3.
		assertEquals(80, s.felicidad);
		assertEquals(3, s.siguientejuego);
		assertEquals(100, s.jugar);
	}
}
