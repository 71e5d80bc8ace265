/*
 * Sets felicidad to 0 so the pet leaves on the next frame. The test then checks that edad is
 * inserted into the sorted recor table and that the stats are reset for a new pet.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class DespedidaTest {

	@Test
	public void sinfelicidadsevaysuedadentraenlosrecords() {
		final SSCanvas s = Juego.enCasa();
		Juego.hacer(() -> {
			// recor is indexed from 1, so index 0 is a filler.
			int[] antes = {0, 9, 8, 7, 6, 5, 4, 3, 2};
			for (int i = 1; i <= 8; i++) s.recor[i] = antes[i];
			s.edad = 5;
			s.personalidad = 90; s.hambre = 10;
			s.felicidad = 0;
		});
		Juego.fotogramas(1);
		assertTrue("la despedida", s.animacionmevoy > 0);
		assertTrue(Juego.texto().contains("...but soon"));
		Juego.esperar("el menu", () -> s.fase == 59);
		// The new 5 goes after the existing 5, at place 6. The 4, 3 and 2 move down one place, and
		// 2 drops off.
		int[] despues = {0, 9, 8, 7, 6, 5, 5, 4, 3};
		for (int i = 1; i <= 8; i++) assertEquals(despues[i], s.recor[i]);
		assertEquals(5, s.ultimorecord);
		assertEquals(50, s.felicidad);
		assertEquals(50, s.salud);
		assertEquals(50, s.personalidad);
		assertEquals(50, s.hambre);
		assertEquals(0, s.edad);
		assertEquals(0, s.animacionmevoy);
	}
}
