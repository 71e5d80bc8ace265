import static org.junit.Assert.*;

import org.junit.Test;

public class SonidoSiTest {

	// la tecla izquierda enciende el sonido; fuego en la presentacion lleva al menu sin esperar
	@Test
	public void consonidoyfuegoenlapresentacion() {
		SSCanvas s = Juego.arrancar();
		Juego.pulsar(Juego.MENU);
		assertEquals(1, s.sonidoon);
		assertEquals(58, s.fase);
		Juego.pulsar(Juego.FUEGO);
		assertEquals(59, s.fase);
	}
}
