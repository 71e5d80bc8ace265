import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Fills recor with 29 down to 22, opens the records screen (fase 64) from the fifth menu entry,
 * and checks one line per place. FUEGO returns to the menu.
 */
public class RecordsTest {

	@Test
	public void losrecordsmuestranlosochopuestosyfuegovuelve() {
		final SSCanvas s = Juego.alMenu();
		Juego.hacer(() -> { for (int i = 1; i <= 8; i++) s.recor[i] = 30 - i; });
		for (int i = 0; i < 4; i++) Juego.pulsar(Juego.ABAJO);
		Juego.pulsar(Juego.FUEGO);
		assertEquals(64, s.fase);
		String texto = Juego.texto();
		// Each place is drawn as " iº value|"; for place 1 that is " 1º 29|".
		for (int i = 1; i <= 8; i++) assertTrue(texto, texto.contains(" " + i + "º " + (30 - i) + "|"));
		Juego.pulsar(Juego.FUEGO);
		assertEquals(59, s.fase);
	}
}
