/*
 * Puts the pet to bed and checks that sueno rises while it sleeps. On waking the awake clock
 * timesueno starts. Sleep also survives a save and restart, with the missed time charged.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class DormirTest {

	@Test
	public void dormidosubeelsuenoydespiertoempiezaacontar() {
		final SSCanvas s = Juego.alDormitorio();
		Juego.usar(20);
		assertEquals(1, s.subactividad);
		assertEquals("sin reloj de vigilia", 0, s.timesueno);
		// timedurmiendo two minutes and a second in the past makes the next check raise sueno from
		// 40 to 41.
		Juego.repaso(() -> {
			s.sueno = 40;
			s.timedurmiendo = System.currentTimeMillis() - 120000 - 1000;
		});
		assertEquals(41, s.sueno);
		long antes = System.currentTimeMillis();
		Juego.volver();
		assertEquals(0, s.subactividad);
		assertEquals(0, s.timedurmiendo);
		assertTrue("el reloj de vigilia empieza", s.timesueno >= antes);

		// se deja durmiendo al salir y al volver sigue dormido, con el sueno de esos minutos
		Juego.usar(20);
		Juego.pulsar(Juego.TECLA1);
		// Three two-minute periods have passed, so after the restart sueno is 40 + 3 = 43.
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
