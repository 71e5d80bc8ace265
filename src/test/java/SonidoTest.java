import static org.junit.Assert.*;

import org.junit.Test;

public class SonidoTest {

	// '3' en la pregunta de sonido lo apaga; la presentacion pasa al menu a los 3 s
	@Test
	public void sinsonidoylapresentacionpasaalmenusola() {
		final SSCanvas s = Juego.arrancar();
		long respuesta = System.currentTimeMillis();
		Juego.pulsar(Juego.TECLA3);
		assertEquals(0, s.sonidoon);
		assertEquals(58, s.fase);
		Juego.esperar("el menu", () -> s.fase == 59);
		assertTrue(System.currentTimeMillis() - respuesta >= 3000);
	}
}
