import static org.junit.Assert.*;

import org.junit.Test;

public class DormirTest {

	@Test
	public void dormidosubeelsuenoydespiertoempiezaacontar() {
		final SSCanvas s = Juego.alDormitorio();
		Juego.esperar("que se pueda entrar", () -> s.tiempominactividad == 0);
		Juego.pulsar(Juego.FUEGO);
		assertEquals(1, s.subactividad);
		assertEquals("sin reloj de vigilia", 0, s.timesueno);
		Juego.hacer(() -> {
			s.sueno = 40;
			s.timedurmiendo = System.currentTimeMillis() - 120000 - 1000;
			s.tiempocambiarvariables = 45;
		});
		Juego.esperar("el repaso de las variables", () -> s.tiempocambiarvariables < 45);
		assertEquals(41, s.sueno);
		long antes = System.currentTimeMillis();
		Juego.volver();
		assertEquals(0, s.subactividad);
		assertEquals(0, s.timedurmiendo);
		assertTrue("el reloj de vigilia empieza", s.timesueno >= antes);

		// se deja durmiendo al salir y al volver sigue dormido, con el sueno de esos minutos
		Juego.esperar("que se pueda entrar", () -> s.tiempominactividad == 0);
		Juego.pulsar(Juego.FUEGO);
		Juego.pulsar(Juego.TECLA1);
		Juego.hacer(() -> { s.sueno = 40; s.timedurmiendo = System.currentTimeMillis() - 3 * 120000 - 1000; });
		Juego.pulsar(Juego.ARRIBA);
		Juego.salir();
		SSCanvas n = Juego.arrancarOtraVez();
		assertEquals(6, n.actividad);
		assertEquals(1, n.subactividad);
		assertNotNull(n.miclasedormir);
		assertEquals(43, n.sueno);
	}
}
