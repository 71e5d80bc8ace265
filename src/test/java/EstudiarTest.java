/*
 * Studies the three subjects from the bedroom shelves in the order siguienteestudiar sets, and
 * checks that a shelf out of turn only shows a prompt. Answers are chosen from the tables below,
 * and contestar waits out each judgement. The checks cover that a wrong answer keeps the same
 * series, that four right answers finish, the personalidad gained per number of faults, and that
 * the next subject rotates 1, 2, 3, 1.
 */
import static org.junit.Assert.*;

import java.util.function.IntSupplier;

import org.junit.Test;

public class EstudiarTest {

	// la respuesta buena de cada serie, como la juzga el codigo
	static final int[] MATES = {0, 8, 4, 9, 4, 9, 2, 3, 7};
	static final int[] LENGUA = {0, 3, 1, 2, 1, 3, 2, 1, 3, 3, 1, 3, 1, 3, 3, 2, 2, 1, 3, 1, 2, 1, 2, 3, 3, 1, 2, 1, 3, 2, 2};
	static final int[] GEOGRAFIA = {0, 3, 3, 1, 3, 3, 1, 2, 3, 1, 2, 1, 3, 2, 2, 1, 2, 3, 2, 1};

	static SSCanvas s;

	/**
	 * Enters the shelf at xbupi, checks the subactividad it opened, and waits until answers are
	 * accepted.
	 */
	static void estanteria(int xbupi, int subactividad) {
		Juego.usar(xbupi);
		assertEquals(subactividad, s.subactividad);
		Juego.esperar("que se pueda contestar", () -> s.tiempominactividad == 0);
	}

	// mueve la flecha con la tecla hasta la opcion, contesta y espera a que se juzgue
	static void contestar(int tecla, IntSupplier posicion, int opcion, IntSupplier juzgando) {
		while (posicion.getAsInt() != opcion) Juego.pulsar(tecla);
		Juego.apretar(Juego.FUEGO);
		Juego.fotogramas(1);
		assertTrue("juzga la respuesta", juzgando.getAsInt() > 0);
		Juego.soltar(Juego.FUEGO);
		Juego.esperar("el juicio", () -> juzgando.getAsInt() == 0);
	}

	@Test
	public void cadamateriajuzgaconsuclavesubelapersonalidadypasaalasiguiente() {
		s = Juego.alDormitorio();
		Juego.hacer(() -> { s.personalidad = 50; s.felicidad = 80; s.siguienteestudiar = 1; });

		// siguienteestudiar is 1, so the shelf at 170 opens nothing and only shows the prompt
		// text.
		estanteria(170, 0);
		assertTrue("la lengua no toca", Juego.texto().contains("需要学习数学|"));

		estanteria(140, 5);
		// Entering a subject takes 5 from felicidad, 80 to 75.
		assertEquals("estudiar cansa", 75, s.felicidad);
		// The subject object is held in a final local so the lambdas read its live fields.
		final clasemates m = s.miclasemates;
		int serie = m.numserie;
		// MATES[serie] % 9 + 1 is always a different option from 1 to 9: 8 gives 9, 9 gives 1, 4
		// gives 5.
		contestar(Juego.DERECHA, () -> m.posicionindicadormates, MATES[serie] % 9 + 1, () -> m.tiempomates);
		assertEquals(0, m.correcto);
		assertEquals("tras un fallo sigue la misma serie", serie, m.numserie);
		for (int i = 0; i < 4; i++) {
			contestar(Juego.DERECHA, () -> m.posicionindicadormates, MATES[m.numserie], () -> m.tiempomates);
			assertEquals(1, m.correcto);
		}
		assertTrue(m.tiempomates3 > 0);
		// One fault in the series raises personalidad from 50 to 55.
		assertEquals("un fallo", 55, s.personalidad);
		assertEquals(2, s.siguienteestudiar);
		Juego.volver();

		estanteria(170, 6);
		final claselenguaje l = s.miclaselenguaje;
		// la serie 9: la palabra bien escrita, la tercera, es la que se da por buena
		Juego.hacer(() -> l.numserielengua = 9);
		assertTrue(Juego.texto().contains("LENHGT |LENGT |LENGTH|"));
		contestar(Juego.ABAJO, () -> l.posicionindicadorlengua, 3, () -> l.tiempolengua);
		assertEquals(1, l.correcto);
		for (int i = 0; i < 4; i++)
			contestar(Juego.ABAJO, () -> l.posicionindicadorlengua, LENGUA[l.numserielengua], () -> l.tiempolengua);
		assertTrue(l.tiempolengua3 > 0);
		// No faults adds 10: 55 to 65.
		assertEquals("sin fallos", 65, s.personalidad);
		assertEquals(3, s.siguienteestudiar);
		Juego.volver();

		estanteria(200, 7);
		final clasegeografia g = s.miclasegeografia;
		for (int i = 0; i < 2; i++)
			contestar(Juego.ABAJO, () -> g.posicionindicadorgeo, GEOGRAFIA[g.numseriegeo] % 3 + 1, () -> g.tiempogeo);
		// India: la capital, New Delhi, es la tercera opcion
		Juego.hacer(() -> g.numseriegeo = 1);
		assertTrue(Juego.texto().contains("Bombay |Delhi |New Delhi |"));
		contestar(Juego.ABAJO, () -> g.posicionindicadorgeo, 3, () -> g.tiempogeo);
		assertEquals(1, g.correcto);
		for (int i = 0; i < 4; i++)
			contestar(Juego.ABAJO, () -> g.posicionindicadorgeo, GEOGRAFIA[g.numseriegeo], () -> g.tiempogeo);
		assertTrue(g.tiempogeo3 > 0);
		assertTrue(Juego.texto().contains("Mistakes: 2|"));
		// Two faults add only 2: 65 to 67.
		assertEquals("dos fallos", 67, s.personalidad);
		// After the third subject the rotation returns to 1.
		assertEquals(1, s.siguienteestudiar);
	}
}
