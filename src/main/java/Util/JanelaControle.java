/*
 * Keeps a count of open windows per name in one static map. abrirJanela adds one, fecharJanela
 * takes one off and removes the name at zero, and haJanelasAbertas is true while any name remains.
 * Closing an unknown name does nothing.
 */
package Util;

import java.util.HashMap;
import java.util.Map;

public class JanelaControle {
    private static final Map<String, Integer> janelasAbertas = new HashMap<>();

    public static void abrirJanela(String nomeJanela) {
        janelasAbertas.put(nomeJanela, janelasAbertas.getOrDefault(nomeJanela, 0) + 1);
    }

    public static void fecharJanela(String nomeJanela) {
        Integer count = janelasAbertas.get(nomeJanela);
        if (count == null || count <= 0) {
            return;
        }
        if (count == 1) {
            janelasAbertas.remove(nomeJanela);
        } else {
            janelasAbertas.put(nomeJanela, count - 1);
        }
    }
    public static boolean haJanelasAbertas() {
        return !janelasAbertas.isEmpty();
    }
}
