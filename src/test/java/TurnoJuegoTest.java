import static org.junit.Assert.*;

import org.junit.Test;

public class TurnoJuegoTest {

	@Test
	public void eljuegorecienjugadoserechazaylosotrosno() {
		final SSCanvas s = Juego.alDormitorio();
		Juego.hacer(() -> { s.xbupi = 55; s.siguientejuego = 1; });
		Juego.esperar("que se pueda entrar", () -> s.tiempominactividad == 0);
		Juego.pulsar(Juego.FUEGO);
		assertEquals("la consola toca otro dia", 0, s.subactividad);
		assertTrue(s.mostrarmensajejuegonotoca > 0);
		assertTrue(Juego.texto().contains("需要玩其他游戏|"));
		Juego.hacer(() -> s.xbupi = 85);
		Juego.pulsar(Juego.FUEGO);
		assertEquals("la pelota si", 3, s.subactividad);
	}
}
