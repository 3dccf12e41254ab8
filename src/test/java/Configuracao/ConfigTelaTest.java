/*
 * Opens a session on its own database and fixes the PC id that configpdv rows are keyed on. A
 * robot timer drives ConfigTela step by step, editing its name-value tables and clicking buttons
 * while it records each message shown. The first test saves valid company and PDV values, then
 * tries a non-numeric id_caixa, then leaves. The second enters a registration key the licence
 * refuses. Results are read back from empresa, configpdv, pc and the in-memory PDV config.
 */
package Configuracao;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import java.awt.Window;
import java.sql.ResultSet;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConfigTelaTest {

    @BeforeAll
    static void banco() throws Exception {
        SessaoTeste.abre("lc_test_config");
        // a PC of known id, whose settings the screen saves
        CyroDor_2.setIDPC("PC-TESTE-H4");
    }

    /**
     * Finds the table whose column 0 lists the field, since settings are spread over several
     * tables. It then writes the value into column 1 of the matching row.
     */
    private static void campo(Window w, String campo, String valor) {
        JTable t = SessaoTeste.acha(w, JTable.class, x -> {
            for (int i = 0; i < x.getRowCount(); i++) {
                if (campo.equals(x.getValueAt(i, 0))) {
                    return true;
                }
            }
            return false;
        });
        for (int i = 0; i < t.getRowCount(); i++) {
            if (campo.equals(t.getValueAt(i, 0))) {
                t.setValueAt(valor, i, 1);
            }
        }
    }

    private static String valor(String sql) throws Exception {
        ResultSet rs = new GenericDAO().pesquisar(sql);
        // Returns null when the query finds no row.
        return rs.next() ? rs.getString(1) : null;
    }

    @Test
    void configuraEmpresaEPdvERecusaNumeroInvalido() throws Exception {
        List<String> mensagens = new CopyOnWriteArrayList<>();
        // Step 0 enters valid values, step 1 enters a non-numeric id_caixa, and any later step
        // clicks Sair.
        int[] passo = {0};
        Timer robo = SessaoTeste.robo(mensagens, (Window w) -> {
            if (w instanceof ConfigTela) {
                if (passo[0] == 0) {
                    campo(w, "telefone", "(11)4000-1234");
                    campo(w, "impressora_porta", "/tmp/lc_cupom.prn");
                    campo(w, "impressora_modelo", "Epson TM-20");
                } else if (passo[0] == 1) {
                    campo(w, "impressora_modelo", "Elgin 9");
                    campo(w, "id_caixa", "abc");
                } else {
                    SessaoTeste.clica(w, "Sair");
                    return;
                }
                // The step advances before Salvar is clicked, so the next time the screen is seen
                // the next step runs.
                passo[0]++;
                SessaoTeste.clica(w, "Salvar");
            }
        });
        try {
            new ConfigTela(null, true).AbreTela();
        } finally {
            robo.cancel();
        }
        assertTrue(mensagens.get(0).contains("salvas com sucesso"), mensagens.toString());
        assertTrue(mensagens.get(1).contains("Valor inválido no campo ID_CAIXA"), mensagens.toString());
        assertEquals("(11)4000-1234", valor("select telefone from empresa where id = 1"));
        // The model stays Epson TM-20 because the second save, with id_caixa abc, was refused as a
        // whole.
        assertEquals("Epson TM-20", valor("select impressora_modelo from configpdv where pc = 'PC-TESTE-H4'"));
        // Saving twice for the same PC leaves a single configpdv row.
        assertEquals("1", valor("select count(*) from configpdv"));
        // The in-memory PDV config picks up the saved port as well.
        assertEquals("/tmp/lc_cupom.prn", CyroDor_2.getConfigPdv().getImpressora_porta());
    }

    @Test
    void registroComChaveQueALicencaNaoReconheceFicaRecusado() throws Exception {
        // An existing pc row for this serial with an empty key, which a refused registration must
        // leave as it is.
        new GenericDAO().executarSql("insert into pc (serial,chave,historico) values ('PC-TESTE-H4','','')");
        List<String> mensagens = new CopyOnWriteArrayList<>();
        Timer robo = SessaoTeste.robo(mensagens, (Window w) -> {
            if (w instanceof JDialog && "REGISTRO DO SISTEMA".equals(((JDialog) w).getTitle())) {
                // The first time the dialog is seen, the key is entered; once a message has been
                // recorded, the robot leaves.
                if (mensagens.isEmpty()) {
                    SessaoTeste.acha(w, JTextField.class, c -> "chave".equals(c.getName())).setText("AAAA-BBBB-CCCC");
                    SessaoTeste.clica(w, "Registrar");
                } else {
                    SessaoTeste.clica(w, "Sair");
                }
            }
        });
        try {
            new ConfigTela(null, true).tela_registro();
        } finally {
            robo.cancel();
        }
        assertTrue(mensagens.get(0).contains("Chave de registro inválida"), mensagens.toString());
        assertEquals("", valor("select chave from pc where serial = 'PC-TESTE-H4'"));
    }
}
