import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/*
 * Arranca el MIDlet en MicroEmulator sin pantalla, como lo arranca el telefono, y envia teclas al
 * SSCanvas que esta en marcha. Cada prueba usa su propia JVM (MicroEmulator guarda estado estatico).
 */
class Juego {

	static final int ARRIBA = -1, ABAJO = -2, IZQUIERDA = -3, DERECHA = -4, FUEGO = -5, MENU = -6, VOLVER = -7;

	interface Condicion {
		boolean cumple();
	}

	static Bupuppies midlet;
	static SSCanvas screen;

	static SSCanvas arrancar() {
		Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320", "Bupuppies"});
		esperar("el juego en pantalla", new Condicion() {
			public boolean cumple() {
				midlet = (Bupuppies) MIDletBridge.getCurrentMIDlet();
				return midlet != null && midlet.screen != null && Display.getDisplay(midlet).getCurrent() == midlet.screen;
			}
		});
		screen = midlet.screen;
		return screen;
	}

	static void esperar(String que, Condicion c) {
		long fin = System.currentTimeMillis() + 20000;
		while (!c.cumple()) {
			if (System.currentTimeMillis() > fin) throw new AssertionError("no llega: " + que);
			dormir(10);
		}
	}

	static void dormir(long ms) {
		try { Thread.sleep(ms); } catch (InterruptedException e) { }
	}

	// una pulsacion: la tecla baja y sube entre dos fotogramas, en el hilo que pinta
	static void pulsar(final int tecla) {
		Display.getDisplay(midlet).callSerially(new Runnable() {
			public void run() {
				screen.keyPressed(tecla);
			}
		});
		dormir(80);
		soltar(tecla);
	}

	static void soltar(final int tecla) {
		Display.getDisplay(midlet).callSerially(new Runnable() {
			public void run() {
				screen.keyReleased(tecla);
			}
		});
		dormir(80);
	}
}
