/*
 * With personalidad 50 the pet refuses reading once or twice before starting it. Ten minutes of
 * reading raise personalidad by 5, and at 80 it reads on the first press.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class LeerTest {

	@Test
	public void leerconpocapersonalidadsenieganpococedeysubelapersonalidad() {
		final SSCanvas s = Juego.enCasa();
		// salon.x -120 puts the reading spot in front of the pet.
		Juego.hacer(() -> { s.salon.x = -120; s.personalidad = 50; });
		int negativas = 0;
		// Each FUEGO either starts actividad 2 or sets negandose, and negandose must clear before
		// the next try counts.
		while (s.actividad != 2) {
			Juego.esperar("que deje de negar", () -> s.negandose == 0);
			Juego.pulsar(Juego.FUEGO);
			if (s.negandose > 0) negativas++;
			assertTrue("cede tras unas negativas", negativas <= 2);
		}
		assertTrue("se niega al menos una vez", negativas >= 1);
		Juego.repaso(() -> {
			// One ten-minute period plus a second gives personalidad 50 + 5 = 55.
			s.timenovela = System.currentTimeMillis() - 600000 - 1000;
		});
		assertEquals(55, s.personalidad);
		Juego.volver();
		assertEquals(0, s.actividad);

		Juego.hacer(() -> s.personalidad = 80);
		Juego.esperar("que deje de negar", () -> s.negandose == 0);
		Juego.pulsar(Juego.FUEGO);
		assertEquals("con personalidad lee a la primera", 2, s.actividad);
	}
}
