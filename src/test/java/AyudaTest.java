/*
 * Opens the help screen (fase 60) from the second menu entry and checks that the scroll stops at 2
 * and -430. It also checks that the scroll position is kept after going back to the menu, even
 * though miclaseayuda is null there.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class AyudaTest {

	@Test
	public void laayudasedesplazaentresuslimitesyelmenuguardalaposicion() {
		final SSCanvas s = Juego.alMenu();
		Juego.pulsar(Juego.ABAJO);
		Juego.pulsar(Juego.FUEGO);
		assertEquals(60, s.fase);
		Juego.pulsar(Juego.ARRIBA);
		assertEquals("tope de arriba", 2, s.miclaseayuda.altura_instrucciones);
		Juego.pulsar(Juego.ABAJO);
		Juego.pulsar(Juego.ABAJO);
		assertEquals(-18, s.miclaseayuda.altura_instrucciones);
		// From -425 one ABAJO press would pass -430, so the value clamps there.
		Juego.hacer(() -> s.miclaseayuda.altura_instrucciones = -425);
		Juego.pulsar(Juego.ABAJO);
		assertEquals("tope de abajo", -430, s.miclaseayuda.altura_instrucciones);
		Juego.pulsar(Juego.ARRIBA);
		Juego.pulsar(Juego.FUEGO);
		assertEquals(59, s.fase);
		assertNull(s.miclaseayuda);
		Juego.pulsar(Juego.FUEGO);
		assertEquals(60, s.fase);
		// Each press moves 10 (2 to -18 over two presses), so -430 plus one ARRIBA gives the -420
		// found again.
		assertEquals("vuelve donde se dejo", -420, s.miclaseayuda.altura_instrucciones);
	}
}
