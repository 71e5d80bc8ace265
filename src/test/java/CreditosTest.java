/*
 * Opens the credits (fase 61) from the fourth menu entry and checks that altura_creditos decreases
 * each frame and starts over once past the end. FUEGO returns to the menu.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class CreditosTest {

	@Test
	public void loscreditossedesplazanyvuelvenaempezar() {
		final SSCanvas s = Juego.alMenu();
		for (int i = 0; i < 3; i++) Juego.pulsar(Juego.ABAJO);
		Juego.pulsar(Juego.FUEGO);
		assertEquals(61, s.fase);
		int antes = s.altura_creditos;
		Juego.fotogramas(5);
		assertTrue("sube el texto", s.altura_creditos < antes);
		// -200 is past the end of the text, so within two frames the value jumps back above 100.
		Juego.hacer(() -> s.altura_creditos = -200);
		Juego.fotogramas(2);
		assertTrue("pasado el final vuelve a empezar", s.altura_creditos > 100);
		Juego.pulsar(Juego.FUEGO);
		assertEquals(59, s.fase);
	}
}
