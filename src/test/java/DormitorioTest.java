import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Walks the pet right across the bedroom and checks the prompt text shown at each of the seven
 * spots. It also checks that xbupi stops near 210 and that VOLVER puts the pet back at xcentral in
 * the living room.
 */
public class DormitorioTest {

	@Test
	public void andandoporeldormitoriosepasaporcadasitioysevuelvealsalon() {
		final SSCanvas s = Juego.alDormitorio();
		assertEquals(0, s.subactividad);
		String[] sitios = {"按5睡觉|", "按5玩电子游戏|", "按5玩球|", "按5玩益智游戏|", "按5学习数学|", "按5学习语言|", "按5学习地理|"};
		// Each value is the xbupi past which the next spot's text is expected. The wait also ends
		// at 210 so the last step does not time out.
		final int[] limites = {40, 70, 100, 130, 155, 190, 210};
		Juego.apretar(Juego.DERECHA);
		for (int i = 0; i < sitios.length; i++) {
			final int hasta = limites[i];
			String texto = Juego.texto();
			assertTrue(s.xbupi + ": " + texto, texto.contains(sitios[i]));
			Juego.esperar("el siguiente sitio", () -> s.xbupi > hasta || s.xbupi >= 210);
		}
		Juego.fotogramas(3);
		assertTrue("no sale por la derecha", s.xbupi <= 212);
		Juego.soltar(Juego.DERECHA);
		Juego.volver();
		assertEquals(0, s.actividad);
		assertEquals(s.xcentral, s.xbupi);
	}
}
