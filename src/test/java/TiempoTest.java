/*
 * Checks how needs decay over time: each Juego.repaso round backdates timestamps on one shared
 * SSCanvas, and the asserts read the result. Each round depends on the state the earlier ones
 * left, so their order matters.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class TiempoTest {

	@Test
	public void cadanecesidadbajaasuritmoylasagotadasbajanlosestados() {
		final SSCanvas s = Juego.enCasa();
		final long[] hora = new long[1];
		Juego.repaso(() -> {
			hora[0] = System.currentTimeMillis();
			s.felicidad = 60; s.salud = 60; s.personalidad = 60;
			s.sueno = 0; s.jugar = 0; s.estudiar = 3; s.ducha = 0; s.dientes = 5; s.caca = 5; s.hambre = 5; s.edad = 2;
			// Half an hour plus a second crosses one half-hour step but not a full hour, so only
			// the half-hour needs should drop, e.g. dientes 5 to 4.
			s.timesueno = s.timejugar = s.timeestudiar = hora[0] - Juego.HORA / 2 - 1000;
			s.timeducha = s.timedientes = s.timecaca = s.timecomer = hora[0] - Juego.HORA / 2 - 1000;
			s.timeedad = hora[0] - 1000;
		});
		assertEquals("sueno, jugar y estudiar van por horas", 0, s.sueno);
		assertEquals(3, s.estudiar);
		assertEquals("ducha, dientes, caca y comida por medias horas", 4, s.dientes);
		assertEquals(4, s.caca);
		assertEquals(3, s.hambre);
		assertEquals("ducha agotada: salud", 59, s.salud);
		assertEquals(60, s.felicidad);
		assertEquals(2, s.edad);

		Juego.repaso(() -> {
			hora[0] = System.currentTimeMillis();
			s.timesueno = s.timejugar = s.timeestudiar = hora[0] - Juego.HORA - 1000;
			// With sueno and jugar already 0, a full hour should cost felicidad 2 (60 to 58), and
			// a day should raise edad from 2 to 3.
			s.timeedad = hora[0] - 24 * Juego.HORA - 1000;
		});
		assertEquals("sueno agotado y jugar agotado: felicidad", 58, s.felicidad);
		assertEquals("sueno agotado: salud", 58, s.salud);
		assertEquals(2, s.estudiar);
		assertEquals(60, s.personalidad);
		assertEquals(3, s.edad);
		assertEquals(4, s.dientes);

		Juego.repaso(() -> {
			s.estudiar = 0;
			s.timeestudiar = System.currentTimeMillis() - Juego.HORA - 1000;
			s.felicidad = 130; s.jugar = 140;
		});
		assertEquals("estudiar agotado: personalidad", 59, s.personalidad);
		assertEquals("los limites de paint", 100, s.felicidad);
		assertEquals(100, s.jugar);
		Juego.hacer(() -> s.personalidad = -4);
		Juego.fotogramas(1);
		assertEquals(0, s.personalidad);
	}
}
