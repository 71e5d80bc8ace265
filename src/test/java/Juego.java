import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/*
 * Arranca el MIDlet en MicroEmulator sin pantalla, como lo arranca el telefono, y envia teclas al
 * SSCanvas que esta en marcha, en el hilo que pinta, entre dos fotogramas. Cada clase de prueba
 * usa su propia JVM (MicroEmulator guarda estado estatico).
 */
class Juego {

	static final int ARRIBA = -1, ABAJO = -2, IZQUIERDA = -3, DERECHA = -4, FUEGO = -5, MENU = -6, VOLVER = -7;
	static final int TECLA0 = 48, TECLA1 = 49, TECLA3 = 51;
	static final long HORA = 3600000;

	interface Condicion {
		boolean cumple();
	}

	static Bupuppies midlet;
	static SSCanvas screen;
	static Display display;

	static SSCanvas arrancar() {
		encender();
		return enPantalla();
	}

	// arranca el MIDlet como el telefono: vuelve cuando startApp vuelve
	static void encender() {
		Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320", "Bupuppies"});
	}

	// el emulador, que sigue en marcha con su almacen de registros, arranca el MIDlet otra vez
	static SSCanvas arrancarOtraVez() {
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		return enPantalla();
	}

	static SSCanvas enPantalla() {
		final Bupuppies anterior = midlet;
		esperar("el juego en pantalla", () -> {
			Object m = MIDletBridge.getCurrentMIDlet();
			return m instanceof Bupuppies && m != anterior && ((Bupuppies) m).screen != null
					&& Display.getDisplay((Bupuppies) m).getCurrent() == ((Bupuppies) m).screen;
		});
		midlet = (Bupuppies) MIDletBridge.getCurrentMIDlet();
		screen = midlet.screen;
		display = Display.getDisplay(midlet);
		return screen;
	}

	// pregunta de sonido con '3' (sin sonido), y fuego en la presentacion: el menu principal
	static SSCanvas alMenu() {
		arrancar();
		pulsar(TECLA3);
		pulsar(FUEGO);
		esperar("el menu", () -> screen.fase == 59);
		return screen;
	}

	// primera entrada del menu: la casa
	static SSCanvas enCasa() {
		alMenu();
		pulsar(FUEGO);
		esperar("la casa", () -> screen.fase == 1);
		return screen;
	}

	// fuego sobre "salir" en el menu: espera a que el hilo del juego acabe de guardar y cerrar
	static void salir() {
		Thread hilo = null;
		for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet())
			for (StackTraceElement f : e.getValue())
				if (f.getClassName().equals("SSCanvas") && f.getMethodName().equals("run")) hilo = e.getKey();
		apretar(FUEGO);
		try { hilo.join(30000); } catch (InterruptedException e) { }
		if (hilo.isAlive()) throw new AssertionError("el juego no acaba");
	}

	// del salon, por su extremo izquierdo, al dormitorio
	static SSCanvas alDormitorio() {
		enCasa();
		hacer(() -> screen.xbupi = 20);
		pulsar(FUEGO);
		esperar("el dormitorio", () -> screen.actividad == 6);
		return screen;
	}

	// en el dormitorio, va hasta xbupi y pulsa fuego cuando el juego lo deja
	static void usar(int xbupi) {
		esperar("el dormitorio", () -> screen.subactividad == 0 && screen.tiempominactividad == 0);
		hacer(() -> screen.xbupi = xbupi);
		pulsar(FUEGO);
	}

	// sale de una actividad con la tecla derecha cuando el juego ya lo deja
	static void volver() {
		esperar("que se pueda salir", () -> screen.tiempominactividad == 0);
		pulsar(VOLVER);
	}

	static void esperar(String que, Condicion c) {
		long fin = System.currentTimeMillis() + 30000;
		while (!c.cumple()) {
			if (System.currentTimeMillis() > fin) throw new AssertionError("no llega: " + que);
			dormir(5);
		}
	}

	static void dormir(long ms) {
		try { Thread.sleep(ms); } catch (InterruptedException e) { }
	}

	// ejecuta entre dos fotogramas, en el hilo que pinta, y espera a que acabe
	static void hacer(final Runnable r) {
		final CountDownLatch hecho = new CountDownLatch(1);
		display.callSerially(() -> { r.run(); hecho.countDown(); });
		try {
			if (!hecho.await(30, java.util.concurrent.TimeUnit.SECONDS)) throw new AssertionError("el juego no pinta");
		} catch (InterruptedException e) { }
	}

	// hace los cambios entre dos fotogramas y espera al repaso de las variables (funcioncambiovariables)
	static void repaso(final Runnable cambios) {
		hacer(() -> { cambios.run(); screen.tiempocambiarvariables = 45; });
		esperar("el repaso de las variables", () -> screen.tiempocambiarvariables < 45);
	}

	// espera n fotogramas pintados
	static void fotogramas(int n) {
		for (int i = 0; i < n; i++) {
			final long t = screen.tiempoviejo;
			esperar("un fotograma", () -> screen.tiempoviejo != t);
		}
	}

	static void apretar(int tecla) {
		hacer(() -> screen.keyPressed(tecla));
	}

	static void soltar(int tecla) {
		hacer(() -> screen.keyReleased(tecla));
	}

	// una pulsacion: la tecla baja, pasan dos fotogramas, y sube
	static void pulsar(int tecla) {
		apretar(tecla);
		fotogramas(2);
		soltar(tecla);
		fotogramas(1);
	}

	// pinta un fotograma del juego en un Graphics que apunta los textos que se escriben
	static String texto() {
		final StringBuilder dicho = new StringBuilder();
		final Graphics g = new Graphics() {
			public void drawString(String str, int x, int y, int anchor) {
				dicho.append(str).append('|');
			}
		};
		hacer(() -> screen.paint(g));
		return dicho.toString();
	}
}
