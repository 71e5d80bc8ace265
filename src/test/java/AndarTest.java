/*
 * Walks the pet to both ends of the room with held direction keys and checks the scroll limits and
 * walking frames. It then sets felicidad, salud and personalidad directly and checks which
 * bupiframe each mix gives, and finally toggles mostrarvariables with three keys. Every read and
 * write goes through Juego, so the paint thread is paused between two frames while the test looks.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class AndarTest {

	@Test
	public void andarporelsalonlacaradelamascotaylasvariables() {
		final SSCanvas s = Juego.enCasa();
		Juego.apretar(Juego.IZQUIERDA);
		// IZQUIERDA stays held, so the pet keeps walking. The three extra frames show that xbupi
		// stops at 3 and salon.x stays at 0.
		Juego.esperar("el extremo izquierdo", () -> s.xbupi <= 3);
		Juego.fotogramas(3);
		assertEquals(0, s.salon.x);
		assertEquals(3, s.xbupi);
		assertTrue("anda hacia la izquierda", s.bupiframe >= 6 && s.bupiframe <= 8);
		Juego.soltar(Juego.IZQUIERDA);

		Juego.apretar(Juego.DERECHA);
		Juego.esperar("el centro", () -> s.xbupi > s.xcentral);
		// Setting salon.x to -460 skips most of the scroll, and the wait then needs it to land
		// exactly on -475, the right limit.
		Juego.hacer(() -> s.salon.x = -460);
		Juego.esperar("el extremo derecho", () -> s.salon.x == -475);
		Juego.fotogramas(3);
		assertEquals(-475, s.salon.x);
		assertTrue("anda hacia la derecha", s.bupiframe >= 9 && s.bupiframe <= 11);
		Juego.soltar(Juego.DERECHA);

		Juego.hacer(() -> { s.felicidad = 80; s.salud = 80; s.personalidad = 80; });
		Juego.fotogramas(1);
		assertEquals("contenta", 0, s.bupiframe);
		Juego.hacer(() -> s.personalidad = 60);
		Juego.fotogramas(1);
		assertEquals(1, s.bupiframe);
		// With personalidad and felicidad both at 30 the expected frame is 3, not 1, so felicidad
		// is checked before personalidad.
		Juego.hacer(() -> { s.personalidad = 30; s.felicidad = 30; });
		Juego.fotogramas(1);
		assertEquals("la felicidad pesa mas que la personalidad", 3, s.bupiframe);
		Juego.hacer(() -> s.salud = 30);
		Juego.fotogramas(1);
		assertEquals("y la salud mas que ninguna", 2, s.bupiframe);

		// TECLA0 flips mostrarvariables between 1 and 0. Key codes 42 and 35 flip it as well.
		Juego.pulsar(Juego.TECLA0);
		assertEquals(1, s.mostrarvariables);
		assertTrue(Juego.texto().contains("快乐: 30|"));
		Juego.pulsar(Juego.TECLA0);
		assertEquals(0, s.mostrarvariables);
		Juego.pulsar(42);
		assertEquals(1, s.mostrarvariables);
		Juego.pulsar(35);
		assertEquals(0, s.mostrarvariables);
	}
}
