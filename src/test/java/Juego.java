import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/*
 * Arranca el MIDlet en MicroEmulator sin pantalla, como lo arranca el telefono, y envia teclas al
 * SSCanvas que esta en marcha, en el hilo que pinta, entre dos fotogramas. Mientras la prueba mira
 * y toca el juego, el hilo que pinta queda detenido entre dos fotogramas: solo pinta los que la
 * prueba deja (fotogramas, esperar), asi que nunca se lee medio fotograma y una tecla dura los
 * fotogramas que se quieren aunque el hilo de la prueba vaya con retraso. Cada clase de prueba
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

	// lo que la prueba entrega al hilo que pinta detenido: una tarea, o la orden de pintar un
	// fotograma (y detenerse tras el) o de soltar el juego
	static final Runnable PINTAR = () -> { }, SOLTAR = () -> { };
	static final SynchronousQueue<Runnable> tareas = new SynchronousQueue<>();
	static boolean detenido;

	// en el hilo que pinta, entre dos fotogramas: hace las tareas de la prueba hasta una orden
	static class Pausa implements Runnable {
		long pintado = -1;

		public void run() {
			if (screen.tiempoviejo == pintado) {	// el fotograma pedido aun no se ha pintado
				dormir(1);
				display.callSerially(this);
				return;
			}
			Runnable r;
			try {
				while ((r = tareas.take()) != PINTAR && r != SOLTAR) r.run();
			} catch (InterruptedException e) {
				return;
			}
			pintado = screen.tiempoviejo;
			if (r == PINTAR) display.callSerially(this);
		}
	}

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
		aguardar("el juego en pantalla", () -> {
			Object m = MIDletBridge.getCurrentMIDlet();
			return m instanceof Bupuppies && m != anterior && ((Bupuppies) m).screen != null
					&& Display.getDisplay((Bupuppies) m).getCurrent() == ((Bupuppies) m).screen;
		});
		midlet = (Bupuppies) MIDletBridge.getCurrentMIDlet();
		screen = midlet.screen;
		display = Display.getDisplay(midlet);
		detenido = false;
		hacer(() -> { });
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
		entregar(SOLTAR);
		detenido = false;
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

	// deja pintar fotograma a fotograma hasta que la condicion se cumple entre dos; el juego queda detenido ahi
	static void esperar(String que, final Condicion c) {
		long fin = System.currentTimeMillis() + 30000;
		final boolean[] si = new boolean[1];
		hacer(() -> si[0] = c.cumple());
		while (!si[0]) {
			if (System.currentTimeMillis() > fin) throw new AssertionError("no llega: " + que);
			entregar(PINTAR);
			hacer(() -> si[0] = c.cumple());
		}
	}

	// espera sin el hilo que pinta, antes de que el juego este en pantalla
	static void aguardar(String que, Condicion c) {
		long fin = System.currentTimeMillis() + 30000;
		while (!c.cumple()) {
			if (System.currentTimeMillis() > fin) throw new AssertionError("no llega: " + que);
			dormir(5);
		}
	}

	static void dormir(long ms) {
		try { Thread.sleep(ms); } catch (InterruptedException e) { }
	}

	// ejecuta entre dos fotogramas, en el hilo que pinta, y espera a que acabe; el juego queda detenido
	static void hacer(final Runnable r) {
		if (!detenido) display.callSerially(new Pausa());
		detenido = true;
		final CountDownLatch hecho = new CountDownLatch(1);
		entregar(() -> { r.run(); hecho.countDown(); });
		try {
			if (!hecho.await(30, java.util.concurrent.TimeUnit.SECONDS)) throw new AssertionError("el juego no pinta");
		} catch (InterruptedException e) { }
	}

	// hace los cambios entre dos fotogramas y espera al repaso de las variables (funcioncambiovariables)
	static void repaso(final Runnable cambios) {
		hacer(() -> { cambios.run(); screen.tiempocambiarvariables = 45; });
		esperar("el repaso de las variables", () -> screen.tiempocambiarvariables < 45);
	}

	static void entregar(Runnable r) {
		try {
			if (!tareas.offer(r, 30, TimeUnit.SECONDS)) throw new AssertionError("el juego no pinta");
		} catch (InterruptedException e) { }
	}

	// deja pintar n fotogramas; el juego se detiene justo tras el ultimo
	static void fotogramas(int n) {
		for (int i = 0; i < n; i++) {
			hacer(() -> { });
			entregar(PINTAR);
		}
		hacer(() -> { });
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
