/*
 * Seeds three cClassTrib rules, their annexes, one NCM and one IxviNo group, then drives the
 * fiscal screens: the Fiscal menu to the group search and from it to the rule screen, the rule
 * screen's cClassTrib combo, the annex search by NCM and the exception search by name. Dialogs are
 * handled by SessaoTeste.robo timers whose callback inspects each window that opens. Results leave
 * the callbacks through lists or one-element arrays, since a lambda can only capture effectively
 * final locals.
 */
package IxviNo;

import Conecxao.GenericDAO;

import CyroDor.SessaoTeste;

import Inicializacao.PrincipalTela;

import java.awt.Window;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class IxviNoCClassTribPesquisarTest {

    @BeforeAll
    static void banco() throws Exception {
        SessaoTeste.abre("lc_test_ixvino");
        GenericDAO dao = new GenericDAO();
        // Annexes are cleared before the rules their id_cclasstrib points at.
        dao.executarSql("delete from cclasstribanexo");
        dao.executarSql("delete from cclasstrib");
        dao.executarSql("insert into cclasstrib (id,cst,cst_descricao,cclasstrib,cclasstrib_nome,link,ativo) values "
                + "(2,'200','Alíquota reduzida','200003','Produtos da cesta básica','#art125','1'),"
                + "(3,'200','Alíquota reduzida','200034','Alimentos destinados ao consumo humano','#art138','1'),"
                + "(4,'200','Alíquota reduzida','200005','Alimentos para fins especiais','#art5','1')");
        // NCM 22021000 gets two annexes, annex 1 of rule 200003 and annex 7 of rule 200034; the
        // third annex, also of rule 200003, belongs to another NCM.
        dao.executarSql("insert into cclasstribanexo (id,anexo,artigo,descricao,id_cclasstrib,ncm,regra_rtc) values "
                + "(1,1,125,'CESTA BASICA',2,'22021000','R1'),(2,7,138,'ALIMENTOS REDUZIDA',3,'22021000','R2'),(3,1,125,'OUTRO NCM',2,'10063021','R3')");
        dao.executarSql("insert into ncm (id,codigo,descricao,ativo) values (1,'22021000','AGUAS MINERAIS','1')");
        dao.executarSql("insert into ixvino (id,nome,ncm,id_ncm,id_cst,id_cfop,ativo) values (1,'BEBIDAS','22021000',1,1,1,'1')");
    }

    @Test
    void grupoDeTributacaoPeloMenuFiscalAbreARegraCClassTrib() {
        List<String> mensagens = new CopyOnWriteArrayList<>();
        List<String> abertas = new CopyOnWriteArrayList<>();
        // Branches are tested in order: the rule screen is recorded and closed; the group screen
        // is driven only while nothing is recorded; once both entries exist the group screen is
        // closed. With exactly one entry recorded the group screen is left open until the rule
        // screen shows.
        Timer robo = SessaoTeste.robo(mensagens, (Window w) -> {
            if (w instanceof IxviNoCClassTribTela) {
                abertas.add(((IxviNoCClassTribTela) w).getTitle());
                w.dispose();
            } else if (w instanceof IxviNoTela && abertas.isEmpty()) {
                SessaoTeste.acha(w, JTextField.class, c -> "pesquisa".equals(c.getName())).setText("22021000");
                SessaoTeste.clica(w, "Pesquisar");
                JTable grupos = SessaoTeste.acha(w, JTable.class, t -> true);
                // Records the row count and column 1 of the first row, expected as "1 BEBIDAS".
                abertas.add(grupos.getRowCount() + " " + grupos.getValueAt(0, 1));
                grupos.setRowSelectionInterval(0, 0);
                SessaoTeste.clica(w, "Vincular cClassTrib");
            } else if (w instanceof IxviNoTela && abertas.size() > 1) {
                w.dispose();
            }
        });
        try {
            SessaoTeste.menu(new PrincipalTela(), "Fiscal", "Grupos de tributação (IBS/CBS, cClassTrib)").doClick();
        } finally {
            robo.cancel();
        }
        assertEquals("1 BEBIDAS", abertas.get(0), mensagens.toString());
        // The rule screen is recognized by the start of its title.
        assertTrue(abertas.get(1).startsWith("REGRA DE TRIBUTAÇÃO REFORMA TRIBUTÁRIA"), abertas.toString());
    }

    @Test
    void regraAbreComCadaCClassTribUmaVez() throws Exception {
        // One-element array so the combo found inside the naTela lambda is readable after it.
        javax.swing.JComboBox<?>[] combo = new javax.swing.JComboBox<?>[1];
        SessaoTeste.naTela(() -> {
            try {
                IxviNoCClassTribTela tela = new IxviNoCClassTribTela((Window) null);
                combo[0] = SessaoTeste.campo(tela, "jcb_cClassTrib");
                tela.dispose();
            } catch (Exception ex) {
                // The Runnable cannot throw checked exceptions, so they are wrapped.
                throw new IllegalStateException(ex);
            }
        });
        List<Object> itens = new java.util.ArrayList<>();
        for (int i = 0; i < combo[0].getItemCount(); i++) {
            itens.add(combo[0].getItemAt(i));
        }
        // "SEL" first, then each code once in ascending order: rule 200003 has two annex rows yet
        // appears once, and 200005 comes before 200034 although its id is higher.
        assertEquals(List.of("SEL", "200003", "200005", "200034"), itens);
    }

    @Test
    void anexoDoNcmEscolhidoNaLista() {
        List<String> mensagens = new CopyOnWriteArrayList<>();
        int[] linhas = {-1};
        Timer robo = SessaoTeste.robo(mensagens, (Window w) -> {
            if (w instanceof IxviNoCClassTribTelaAnexoPesquisar) {
                JTable anexos = SessaoTeste.acha(w, JTable.class, t -> true);
                // On the first window nothing is selected, so Selecionar must raise the "Selecione
                // um anexo" message; once that message is caught, a later tick picks the second
                // row, expected to be annex 7 of rule 200034.
                if (mensagens.isEmpty()) {
                    SessaoTeste.clica(w, "Selecionar");
                } else {
                    linhas[0] = anexos.getRowCount();
                    anexos.setRowSelectionInterval(1, 1);
                    SessaoTeste.clica(w, "Selecionar");
                }
            }
        });
        IxviNoCClassTribTelaAnexoPesquisar tela = new IxviNoCClassTribTelaAnexoPesquisar(null);
        tela.pesquisarNcm("22021000");
        try {
            tela.setVisible(true);
        } finally {
            robo.cancel();
        }
        assertTrue(mensagens.get(0).contains("Selecione um anexo"), mensagens.toString());
        assertEquals(2, linhas[0]);
        assertTrue(tela.isFinalizado());
        assertEquals(7, tela.getCClassTribAnexo().getAnexo());
        assertEquals("200034", tela.getCClassTribAnexo().getcClassTrib().getCclasstrib());
    }

    @Test
    void excecaoPesquisadaPeloNomeSoTrazArtigosDeExcecao() {
        List<String> mensagens = new CopyOnWriteArrayList<>();
        int[] linhas = {-1};
        Timer robo = SessaoTeste.robo(mensagens, (Window w) -> {
            if (w instanceof IxviNoCClassTribTelaExcecoesPesquisar) {
                // Both 200034 and 200005 have names containing Alimentos, yet one row is expected:
                // 200005, the only one of the two with no row in cclasstribanexo.
                SessaoTeste.acha(w, JTextField.class, c -> "pesquisa".equals(c.getName())).setText("Alimentos");
                SessaoTeste.clica(w, "Pesquisar");
                JTable excecoes = SessaoTeste.acha(w, JTable.class, t -> true);
                linhas[0] = excecoes.getRowCount();
                excecoes.setRowSelectionInterval(0, 0);
                SessaoTeste.clica(w, "Selecionar");
            }
        });
        IxviNoCClassTribTelaExcecoesPesquisar tela = new IxviNoCClassTribTelaExcecoesPesquisar(null);
        try {
            tela.setVisible(true);
        } finally {
            robo.cancel();
        }
        assertEquals(1, linhas[0]);
        assertTrue(tela.isFinalizado());
        assertEquals("200005", tela.getCClassTrib().getCclasstrib());
    }
}
