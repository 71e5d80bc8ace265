/*
 * Turns on the television and checks that one ten-minute period adds 5 to felicidad and takes 1
 * from personalidad. Leaving resets timetv and drops miclasetv.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class TeleTest {

	@Test
	public void latelevisionalegraybajalapersonalidadcadadiezminutos() {
		final SSCanvas s = Juego.enCasa();
		// salon.x -60 puts the television in front of the pet.
		Juego.hacer(() -> s.salon.x = -60);
		Juego.pulsar(Juego.FUEGO);
		assertEquals(1, s.actividad);
		assertNotNull(s.miclasetv);
		Juego.repaso(() -> {
			s.felicidad = 70; s.personalidad = 70;
			// Ten minutes plus a second is one whole period: 70 becomes 75 and 69.
			s.timetv = System.currentTimeMillis() - 600000 - 1000;
		});
		assertEquals(75, s.felicidad);
		assertEquals(69, s.personalidad);
		Juego.volver();
		assertEquals(0, s.actividad);
		assertEquals(0, s.timetv);
		assertNull(s.miclasetv);
	}
}
