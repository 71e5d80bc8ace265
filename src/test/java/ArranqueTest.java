import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ArranqueTest {

	@Test
	public void lapantalladeinicioentregaeljuegoenlapreguntadesonido() throws Exception {
		long antes = System.currentTimeMillis();
		Juego.encender();

		// startApp vuelve enseguida, con la pantalla de inicio en pantalla y el juego aun sin crear
		Bupuppies m = (Bupuppies) MIDletBridge.getCurrentMIDlet();
		assertEquals(-1, m.toma);
		assertNull(m.screen);
		Juego.aguardar("la pantalla de inicio", () -> Display.getDisplay(m).getCurrent() instanceof BupuppiesInicioCanvas);
		BupuppiesInicioCanvas inicio = (BupuppiesInicioCanvas) Display.getDisplay(m).getCurrent();
		assertNull(m.screen);

		SSCanvas s = Juego.enPantalla();
		assertTrue("el fondo se ve 1,5 s", System.currentTimeMillis() - antes >= 1500);
		assertTrue("la barra de carga crece", inicio.conta > 0);
		assertTrue("toma deja de valer -1 y 0: el hilo de la pantalla de inicio acaba", Juego.midlet.toma != -1 && Juego.midlet.toma != 0);
		assertEquals(57, s.fase);

		// un startApp posterior (tras una pausa) muestra el mismo juego
		MIDletBridge.getMIDletAccess(Juego.midlet).startApp();
		assertSame(s, Juego.midlet.screen);
		assertSame(s, Display.getDisplay(Juego.midlet).getCurrent());
	}
}
