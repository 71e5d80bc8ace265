/*
 * Leaves the game from the menu with prepared values and restarts the MIDlet in the same emulator.
 * It checks that the stored values come back and that elapsed time is charged on load: ducha,
 * salud and timeducha for three hours, then felicidad and personalidad for twenty minutes of
 * television. An activity that was running is restored according to its kind.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ContinuarTest {

	@Test
	public void salirguardalapartidayalvolverseecobranlashorasquepasaron() {
		final SSCanvas s = Juego.enCasa();
		Juego.hacer(() -> s.salon.x = -290);
		Juego.pulsar(Juego.FUEGO);
		assertEquals("la cocina", 5, s.actividad);
		Juego.pulsar(Juego.TECLA1);
		assertEquals(59, s.fase);
		// The time is read on the paint thread inside the lambda, so a one-element array carries
		// it back to the test.
		final long[] hora = new long[1];
		Juego.hacer(() -> {
			hora[0] = System.currentTimeMillis();
			s.felicidad = 77; s.salud = 60; s.personalidad = 88; s.hambre = 33; s.edad = 4;
			// timeducha and timecaca lie three hours and one second in the past, so loading has
			// six whole half hours to charge.
			s.ducha = 20; s.timeducha = hora[0] - 3 * Juego.HORA - 1000;
			s.caca = 0; s.timecaca = hora[0] - 3 * Juego.HORA - 1000;
			s.timeedad = hora[0] - 1000;
			s.siguientejuego = 2; s.siguienteestudiar = 3; s.ultimacomida = 4;
			for (int i = 1; i <= 8; i++) s.recor[i] = 20 - i;
		});
		// Menu entry one plus ARRIBA wraps to the last entry, which the following salir presses.
		Juego.pulsar(Juego.ARRIBA);
		Juego.salir();
		assertEquals(1, s.salir);
		assertNotSame("el MIDlet acaba", Juego.midlet, MIDletBridge.getCurrentMIDlet());

		SSCanvas n = Juego.arrancarOtraVez();
		assertNotSame(s, n);
		assertEquals(77, n.felicidad);
		assertEquals(88, n.personalidad);
		assertEquals(33, n.hambre);
		assertEquals(4, n.edad);
		assertEquals(2, n.siguientejuego);
		assertEquals(3, n.siguienteestudiar);
		assertEquals(4, n.ultimacomida);
		for (int i = 1; i <= 8; i++) assertEquals(20 - i, n.recor[i]);
		assertEquals(hora[0] - 1000, n.timeedad);
		// 20 minus one per half hour gives 14. timeducha moves forward by exactly those three
		// hours, to hora minus 1000.
		assertEquals("tres horas: seis medias horas de ducha", 14, n.ducha);
		assertEquals(hora[0] - 1000, n.timeducha);
		// salud falls from 60 by one for each of the six half hours.
		assertEquals("sin caca que bajar, baja la salud", 54, n.salud);
		assertEquals(0, n.caca);
		// The kitchen was active at save time, but it is restored as the living room, actividad 0.
		assertEquals("la cocina vuelve como salon", 0, n.actividad);

		// la television sigue al volver, con los diez minutos que pasaron
		Juego.pulsar(Juego.TECLA3);
		Juego.pulsar(Juego.FUEGO);
		Juego.pulsar(Juego.FUEGO);
		Juego.hacer(() -> n.salon.x = -60);
		Juego.pulsar(Juego.FUEGO);
		assertEquals(1, n.actividad);
		Juego.pulsar(Juego.TECLA1);
		Juego.hacer(() -> {
			n.felicidad = 70; n.personalidad = 70;
			// Two ten-minute periods plus a second have passed. After restart felicidad goes from
			// 70 to 80 (+5 each) and personalidad from 70 to 68 (-1 each).
			n.timetv = System.currentTimeMillis() - 2 * 600000 - 1000;
		});
		Juego.pulsar(Juego.ARRIBA);
		Juego.salir();
		SSCanvas t = Juego.arrancarOtraVez();
		assertEquals(1, t.actividad);
		assertNotNull(t.miclasetv);
		assertEquals(80, t.felicidad);
		assertEquals(68, t.personalidad);
	}
}
