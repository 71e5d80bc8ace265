/*
 * Enters the bathroom (actividad 4) from the starting room position and uses its four spots by
 * placing xbupi and pressing FUEGO. It checks what each spot sets and that VOLVER is ignored while
 * a spot is in use.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class BanoTest {

	static SSCanvas s;

	/**
	 * Waits until no spot is busy and tiempominactividad is 0, then places the pet and checks
	 * which subactividad the FUEGO press started.
	 */
	static void usar(int xbupi, int subactividad) {
		Juego.esperar("el bano libre", () -> s.miclasewc.subactividad == 0 && s.miclasewc.tiempominactividad == 0);
		Juego.hacer(() -> s.xbupi = xbupi);
		Juego.pulsar(Juego.FUEGO);
		assertEquals(subactividad, s.miclasewc.subactividad);
	}

	@Test
	public void duchadientesmedicinayvaterynosesalealamitad() {
		s = Juego.enCasa();
		Juego.hacer(() -> { s.ducha = 10; s.dientes = 10; s.caca = 10; s.salud = 60; });
		Juego.pulsar(Juego.FUEGO);
		assertEquals("el bano", 4, s.actividad);

		usar(20, 1);
		assertEquals(100, s.ducha);
		Juego.volver();
		assertEquals("no se sale a mitad de la ducha", 4, s.actividad);

		usar(70, 2);
		assertEquals(100, s.dientes);
		usar(100, 3);
		// salud was set to 60, so the medicine spot adds exactly one.
		assertEquals(61, s.salud);
		usar(150, 4);
		assertEquals(100, s.caca);

		Juego.esperar("el bano libre", () -> s.miclasewc.subactividad == 0);
		Juego.volver();
		assertEquals(0, s.actividad);
	}
}
