/*
 * Enters the kitchen (actividad 5) and moves the food arrow through its eight items. It checks
 * that hambre caps at 100, that each meal adds 15, and that a meal matching one of the last two
 * eaten is refused with a message.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class CocinaTest {

	static SSCanvas s;

	// vuelve a la nevera, mueve la flecha y come
	static void comer(int tecla, int veces) {
		// The fridge state (subactividad 1) and a zero tiempominactividad must come back before
		// the arrow responds, so each meal starts with this wait.
		Juego.esperar("la nevera", () -> s.miclasecocina.subactividad == 1 && s.tiempominactividad == 0);
		for (int i = 0; i < veces; i++) Juego.pulsar(tecla);
		Juego.pulsar(Juego.FUEGO);
	}

	@Test
	public void comeloelegidosinrepetirlasdosultimascomidas() {
		s = Juego.enCasa();
		// salon.x -290 puts the kitchen in front of the pet. hambre 90 lets one meal show the cap
		// at 100.
		Juego.hacer(() -> { s.salon.x = -290; s.hambre = 90; });
		Juego.pulsar(Juego.FUEGO);
		assertEquals("la cocina", 5, s.actividad);
		Juego.pulsar(Juego.ARRIBA);
		Juego.pulsar(Juego.ARRIBA);
		Juego.pulsar(Juego.ARRIBA);
		assertEquals("de la primera a la ultima", 8, s.miclasecocina.posicionindicadorcomida);
		// One ABAJO from item 8 lands on item 1, which is then recorded in ultimacomida.
		comer(Juego.ABAJO, 1);
		assertEquals(1, s.ultimacomida);
		assertEquals("comiendo", 4, s.miclasecocina.subactividad);
		assertEquals("no pasa de 100", 100, s.hambre);
		Juego.volver();
		assertEquals("no se sale mientras come", 5, s.actividad);

		Juego.hacer(() -> s.hambre = 50);
		comer(Juego.ABAJO, 1);
		// hambre was reset to 50, so one meal gives 50 + 15 = 65.
		assertEquals(65, s.hambre);
		comer(Juego.ARRIBA, 1);
		assertEquals("la penultima se rechaza", 65, s.hambre);
		assertTrue(Juego.texto().contains("That was the last thing |"));
		// Two ABAJO presses reach an item that is not one of the last two meals, so it is eaten:
		// 65 + 15 = 80.
		comer(Juego.ABAJO, 2);
		assertEquals(80, s.hambre);

		Juego.esperar("la nevera", () -> s.miclasecocina.subactividad == 1);
		Juego.volver();
		assertEquals(0, s.actividad);
	}
}
