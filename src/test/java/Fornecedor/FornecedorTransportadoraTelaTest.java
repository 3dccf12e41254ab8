/*
 * Fills and saves the supplier and carrier forms through their Swing components, with the CNPJ
 * look-up answered by an RwsServidorLocal on port 18095. Components are found by field name with
 * campo and changed on the event thread through naTela. Expected dialog texts are then awaited
 * with esperaMensagem, so each check runs after the events a click produced. The server and both
 * settings are set once before any test and the server is stopped after all of them.
 */
package Fornecedor;

import static CyroDor.SessaoTeste.campo;
import static CyroDor.SessaoTeste.esperaMensagem;
import static CyroDor.SessaoTeste.naTela;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import LC_RECEITAWS.RwsServidorLocal;

import Transportadora.TransportadoraDao;
import Transportadora.TransportadoraTela;
import Transportadora.Transportadora_2;

import java.awt.event.MouseEvent;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Registers suppliers and carriers filled from the CNPJ look-up, against the look-up stand-in on
 * this machine (the address setting and the connectivity host point at it).
 */
class FornecedorTransportadoraTelaTest {

    private static RwsServidorLocal servidor;

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_fornecedor");
        SessaoTeste.vigia();
        servidor = new RwsServidorLocal(18095);
        servidor.iniciar();
        // The URL property and the config's internet host both use port 18095, the port of the
        // server started above; changing one without the other breaks the look-up.
        System.setProperty("lc.receitaws.url", "http://127.0.0.1:18095");
        CyroDor_2.getConfig().setInternet_host("127.0.0.1:18095");
    }

    @AfterAll
    static void para() {
        servidor.parar();
    }

    /**
     * Types the CNPJ and clicks the look-up button in one event-thread task, so the click reads
     * the text just set.
     */
    private static void consulta(Object tela, String cnpj) throws Exception {
        JFormattedTextField documento = campo(tela, "jtf_cpfCcnpj");
        JButton consultar = campo(tela, "jButton7");
        naTela(() -> {
            documento.setText(cnpj);
            consultar.doClick();
        });
    }

    @Test
    void cadastraFornecedoresPelaConsultaCnpj() throws Exception {
        FornecedorTela tela = new FornecedorTela(null, true);
        JTextField nome = campo(tela, "jtf_nome");
        JTextField razao = campo(tela, "jtf_razaoSocial");
        JComboBox<?> cidade = campo(tela, "jcb_cidade");
        JComboBox<?> tipo = campo(tela, "jcb_tipoFornecedor");
        JButton salvar = campo(tela, "jButton2");
        FornecedorDAO fornecedorDao = new FornecedorDAO();

        // A valid, active CNPJ fills trade name, company name and city; the supplier type must
        // still be chosen before saving.
        consulta(tela, "12.345.678/0001-95");
        assertEquals("DISTRIBUIDORA TESTE", nome.getText());
        assertEquals("DISTRIBUIDORA TESTE LTDA", razao.getText());
        assertEquals("CAMPINAS", cidade.getSelectedItem());
        naTela(() -> {
            tipo.setSelectedItem("Atacadista");
            salvar.doClick();
        });
        esperaMensagem("Fornecedor salvo com sucesso");

        // The second company is no longer active: the form is filled and the user warned.
        consulta(tela, "98.765.432/0001-98");
        esperaMensagem("Cnpj está BAIXADA");
        // Despite the warning the fields are filled, so this second supplier is saved too.
        assertEquals("TRANSPORTES EXEMPLO S/A", nome.getText());
        naTela(() -> {
            tipo.setSelectedItem("Outros");
            salvar.doClick();
        });
        // Two active suppliers are expected, one for each CNPJ saved above.
        assertEquals(2, fornecedorDao.getListaFornecedorAtivos().size());
        // Found by the formatted CNPJ; its stored city id must resolve to CAMPINAS, ignoring case.
        Fornecedor_2 primeiro = fornecedorDao.getFornecedorCPFCNPJ("12.345.678/0001-95");
        assertEquals("CAMPINAS", new MiraDex.MiraDexDao().getCidade(primeiro.getId_cidade()).getNome().toUpperCase());

        // Mistakes: check digits that do not hold, and a valid CNPJ the service does not know.
        naTela(() -> nome.setText(""));
        // Only the last check digit changes, from 5 to 6, so the number fails its check-digit
        // test.
        consulta(tela, "12.345.678/0001-96");
        esperaMensagem("CNPJ inválido");
        // Branch 0002 with digits 76 passes the check-digit test, but the server refuses it and
        // the failure message carries its reason; the name cleared above stays empty, so neither
        // mistake fills the form.
        consulta(tela, "12.345.678/0002-76");
        assertTrue(esperaMensagem("Falha ao consultar").contains("CNPJ rejeitado pela Receita Federal"));
        assertEquals("", nome.getText());
    }

    @Test
    void cliqueNaListaSemLinhaNaoImpedeNovoCadastro() throws Exception {
        FornecedorTela tela = new FornecedorTela(null, true);
        JTable lista = campo(tela, "jtable_fornecedor");
        JFormattedTextField documento = campo(tela, "jtf_cpfCcnpj");
        JTextField nome = campo(tela, "jtf_nome");
        JComboBox<?> tipo = campo(tela, "jcb_tipoFornecedor");
        JButton salvar = campo(tela, "jButton2");
        // Clears messages left by earlier tests, so the success message awaited below can only
        // come from this save.
        SessaoTeste.MENSAGENS.clear();

        // A click on the list while no row is selected, as the event queue delivers it.
        SwingUtilities.invokeLater(() -> lista.dispatchEvent(new MouseEvent(lista, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)));
        // The click posted with invokeLater is queued first on the event thread and handled before
        // this task; the form must still save afterwards.
        naTela(() -> {
            documento.setText("11.222.333/0001-81");
            nome.setText("ATACADO NORTE");
            tipo.setSelectedItem("Atacadista");
            salvar.doClick();
        });
        esperaMensagem("Fornecedor salvo com sucesso");
        // Read back by CNPJ to show the save used the typed name.
        assertEquals("ATACADO NORTE", new FornecedorDAO().getFornecedorCPFCNPJ("11.222.333/0001-81").getNome());
    }

    @Test
    void cadastraTransportadoraPelaConsultaCnpj() throws Exception {
        TransportadoraTela tela = new TransportadoraTela(null, true);
        JTextField razao = campo(tela, "jtf_razaoSocial");
        JTextField ie = campo(tela, "jtf_ie");
        JComboBox<?> cidade = campo(tela, "jcb_cidade");
        JButton salvar = campo(tela, "jButton2");

        // The carrier form uses the same look-up; the city comes back as CURITIBA.
        consulta(tela, "98.765.432/0001-98");
        assertEquals("TRANSPORTES EXEMPLO S/A", razao.getText());
        assertEquals("CURITIBA", cidade.getSelectedItem());
        // Saving with no state registration is refused with a message; filling it and saving again
        // succeeds.
        naTela(salvar::doClick);
        esperaMensagem("Entre com inscrição estadual");
        naTela(() -> {
            ie.setText("1234567890");
            salvar.doClick();
        });
        esperaMensagem("Transportadora salva com sucesso");
        Transportadora_2 t = new TransportadoraDao().getListaPesquisa("TRANSPORTES").get(0);
        // The CNPJ is stored as its 14 digits: 98.765.432/0001-98 becomes 98765432000198.
        assertEquals("98765432000198", t.getCpf_cnpj());
        assertEquals("CURITIBA", t.getCidade().getNome().toUpperCase());
        assertEquals("PR", t.getEstado().getUf());
    }
}
