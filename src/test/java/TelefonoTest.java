import static org.junit.Assert.*;

import org.junit.Test;

public class TelefonoTest {

	static SSCanvas s;

	// deja correr la llamada sin esperar el segundo de cada frase, hasta la frase dada o hasta colgar
	// (la condicion se mira en el hilo que pinta, entre dos fotogramas)
	static void hablarHasta(int frase) {
		Juego.esperar("la frase " + frase, () -> {
			clasetelefono t = s.miclasetelefono;
			if (t != null && t.frase < frase && t.tiempofrase > 1) t.tiempofrase = 1;
			return s.miclasetelefono == null || s.miclasetelefono.frase >= frase;
		});
	}

	static void llamar(int contacto) {
		Juego.esperar("el salon", () -> s.actividad == 0 && s.tiempominactividad == 0);
		Juego.pulsar(Juego.FUEGO);
		assertEquals(3, s.actividad);
		while (s.miclasetelefono.posicionindicadortf != contacto) Juego.pulsar(Juego.ABAJO);
		Juego.esperar("que se pueda llamar", () -> s.tiempominactividad == 0);
		Juego.pulsar(Juego.FUEGO);
	}

	@Test
	public void cadallamadasigueelguiondesucontactoyhayqueesperarparavolverallamar() {
		s = Juego.enCasa();
		Juego.hacer(() -> { s.salon.x = -230; s.felicidad = 60; s.estudiar = 20; });

		// Ralph: la respuesta "对不起" lleva a la rama que alegra
		llamar(3);
		assertEquals(1, s.miclasetelefono.subactividad);
		hablarHasta(5);
		Juego.pulsar(Juego.ABAJO);
		Juego.pulsar(Juego.FUEGO);
		assertEquals(10, s.miclasetelefono.frase);
		hablarHasta(99);
		assertEquals("cuelga solo y vuelve al salon", 0, s.actividad);
		assertEquals(65, s.felicidad);

		// Ralph otra vez: hay que esperar media hora
		llamar(3);
		assertTrue(Juego.texto().contains("You must wait a while!|"));
		assertEquals(0, s.miclasetelefono.subactividad);
		Juego.pulsar(Juego.ABAJO);
		Juego.pulsar(Juego.FUEGO);
		assertEquals("Angie si", 1, s.miclasetelefono.subactividad);

		// Angie pregunta una capital; la buena lleva a la rama que alegra
		hablarHasta(7);
		int[] buena = {0, 1, 2, 3, 2};
		while (s.miclasetelefono.posicionindicadorfrase != buena[s.miclasetelefono.preguntaangie]) Juego.pulsar(Juego.ABAJO);
		Juego.pulsar(Juego.FUEGO);
		assertEquals(8, s.miclasetelefono.frase);
		hablarHasta(99);
		assertEquals(0, s.actividad);
		assertEquals(70, s.felicidad);

		// Tom, sin los deberes hechos (estudiar bajo 50), se enfada
		llamar(2);
		hablarHasta(99);
		assertEquals(65, s.felicidad);
	}
}
