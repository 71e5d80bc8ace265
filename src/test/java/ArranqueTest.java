import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ArranqueTest {

	@Test
	public void lapantalladeinicioentregaeljuegoenlapreguntadesonido() throws Exception {
		final BupuppiesInicioCanvas[] inicio = new BupuppiesInicioCanvas[1];
		Thread mira = new Thread() {
			public void run() {
				while (inicio[0] == null) {
					MIDlet m = MIDletBridge.getCurrentMIDlet();
					if (m != null && Display.getDisplay(m).getCurrent() instanceof BupuppiesInicioCanvas)
						inicio[0] = (BupuppiesInicioCanvas) Display.getDisplay(m).getCurrent();
					Juego.dormir(5);
				}
			}
		};
		mira.setDaemon(true);
		mira.start();
		long antes = System.currentTimeMillis();
		SSCanvas s = Juego.arrancar();

		assertNotNull("se ve la pantalla de inicio", inicio[0]);
		assertTrue("el fondo se ve 1,5 s", System.currentTimeMillis() - antes >= 1500);
		assertTrue("la barra de carga crece", inicio[0].conta > 0);
		assertTrue("toma deja de valer -1 y 0: el hilo de la pantalla de inicio acaba", Juego.midlet.toma != -1 && Juego.midlet.toma != 0);
		assertEquals(57, s.fase);

		// un startApp posterior (tras una pausa) muestra el mismo juego
		MIDletBridge.getMIDletAccess(Juego.midlet).startApp();
		assertSame(s, Juego.midlet.screen);
		assertSame(s, Display.getDisplay(Juego.midlet).getCurrent());
	}
}
