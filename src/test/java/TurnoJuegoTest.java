/*
 * Checks that with siguientejuego set to 1, using 55 is refused with the turn message and
 * subactividad stays 0, while using 85 is accepted.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class TurnoJuegoTest {

	@Test
	public void eljuegorecienjugadoserechazaylosotrosno() {
		final SSCanvas s = Juego.alDormitorio();
		Juego.hacer(() -> s.siguientejuego = 1);
		Juego.usar(55);
		assertEquals("la consola toca otro dia", 0, s.subactividad);
		assertTrue(s.mostrarmensajejuegonotoca > 0);
		assertTrue(Juego.texto().contains("需要玩其他游戏|"));
		Juego.usar(85);
		assertEquals("la pelota si", 3, s.subactividad);
	}
}
