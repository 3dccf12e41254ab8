/*
 * Drives ClienteTela and ClienteTelaPesquisa by setting their fields and clicking buttons inside
 * naTela, then reads the clients back with ClienteDao. A save that the form refuses leaves the
 * code field empty, so cadastra's empty result marks a refusal. The last test calls verificaCampos
 * directly and flips the global duplicate and mandatory-document flags in CyroDor_2's config,
 * setting them back to N before it ends.
 */
package Cliente;

import static CyroDor.SessaoTeste.campo;
import static CyroDor.SessaoTeste.esperaMensagem;
import static CyroDor.SessaoTeste.naTela;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import java.awt.event.KeyEvent;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Registers, edits and searches clients through ClienteTela and ClienteTelaPesquisa, and checks the
 * document rules the form applies before saving.
 */
class ClienteTelaTest {

    private final ClienteDao clienteDao = new ClienteDao();

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_cliente");
        SessaoTeste.vigia();
    }

    /**
     * Fills the form as a user types it and clicks Salvar; the code the form shows afterwards.
     */
    private String cadastra(ClienteTela tela, String tipo, String documento, String nome, String uf) throws Exception {
        // The city belongs to the state passed; only SP and PR are used here.
        String cidade = uf.equals("SP") ? "CAMPINAS" : "CURITIBA";
        naTela(() -> {
            tela.jcb_tipo.setSelectedItem(tipo);
            tela.jtf_cpfCnpj.setText(documento);
            tela.jtf_nome.setText(nome);
            tela.jtf_endereco.setText("RUA UM");
            tela.jtf_bairro.setText("CENTRO");
            tela.jtf_nascimento.setText("15/03/1980");
            // The state is chosen before the city, in the order a user fills the form.
            tela.jcb_estado.setSelectedItem(uf);
            tela.jcb_cidade.setSelectedItem(cidade);
            tela.jb_salvar.doClick();
        });
        // Read after naTela returns, once the save has finished.
        return tela.jtf_codigo.getText();
    }

    @Test
    void cadastraEditaEPesquisaClientes() throws Exception {
        ClienteTela tela = new ClienteTela(null, true);
        String id1 = cadastra(tela, "FISICA", "529.982.247-25", "MARIA DA SILVA", "SP");
        esperaMensagem("Cliente salvo com sucesso");
        // novo clears the form, so the next save creates a new client instead of editing the
        // first.
        naTela(tela::novo);
        String id2 = cadastra(tela, "JURIDICA", "12.345.678/0001-95", "MERCADO BOM PRECO", "PR");
        Cliente_2 maria = clienteDao.getCliente(Integer.parseInt(id1));
        // The document is stored without formatting: 529.982.247-25 becomes 52998224725. The birth
        // date 15/03/1980 is stored as 1980-03-15.
        assertEquals("52998224725", maria.getCpf_cnpj());
        assertEquals("1980-03-15", maria.getNascimento_adi());
        assertEquals("SP", maria.getEstado().getUf());
        assertEquals("J", clienteDao.getCliente(Integer.parseInt(id2)).getTipo());

        // Edit: open the first client again, change the name and save.
        ClienteTela edita = new ClienteTela(null, true);
        naTela(() -> edita.setDetahles(Integer.parseInt(id1)));
        assertEquals("MARIA DA SILVA", edita.jtf_nome.getText());
        assertEquals("15/03/1980", edita.jtf_nascimento.getText());
        naTela(() -> {
            edita.jtf_nome.setText("MARIA DA SILVA SOUZA");
            edita.jb_salvar.doClick();
        });
        assertEquals("MARIA DA SILVA SOUZA", clienteDao.getCliente(Integer.parseInt(id1)).getNome());
        // Client 1 is the final consumer, which the edits above leave untouched.
        assertEquals(1, clienteDao.getClienteFinal().getId());
        assertEquals("CONSUMIDOR FINAL", clienteDao.getClienteFinal().getNome());

        // Search as the main window's search screen does: type and press Enter.
        ClienteTelaPesquisa pesquisa = new ClienteTelaPesquisa(null);
        pesquisa.setStatusCliente("A");
        JTextField texto = campo(pesquisa, "campoTexto1");
        JTable tabela = campo(pesquisa, "jTable1");
        naTela(() -> {
            texto.setText("MERCADO");
            SessaoTeste.tecla(texto, KeyEvent.VK_ENTER);
        });
        assertEquals(1, tabela.getRowCount());
        // The result table shows the document formatted, although it is stored as digits only.
        assertEquals("12.345.678/0001-95", tabela.getValueAt(0, 2));
        naTela(() -> {
            // A formatted fragment of the CPF finds the client under her edited name.
            texto.setText("529.982");
            SessaoTeste.tecla(texto, KeyEvent.VK_ENTER);
        });
        assertEquals("MARIA DA SILVA SOUZA", tabela.getValueAt(0, 1));
    }

    @Test
    void recusaNomeVazioEDocumentoInvalido() throws Exception {
        ClienteTela tela = new ClienteTela(null, true);
        assertEquals("", cadastra(tela, "FISICA", "529.982.247-25", "", "SP"));
        esperaMensagem("Entre com o nome do cliente");
        // This CPF differs from the valid one only in its last digit, so the CPF check refuses it.
        assertEquals("", cadastra(tela, "FISICA", "529.982.247-24", "JOSE", "SP"));
        esperaMensagem("CPF inválido");
        // A valid CPF typed under JURIDICA is checked as a CNPJ and refused.
        assertEquals("", cadastra(tela, "JURIDICA", "529.982.247-25", "JOSE", "SP"));
        esperaMensagem("CNPJ inválido");
    }

    @Test
    void documentoDuplicadoEObrigatorioConformeConfiguracao() throws Exception {
        ClienteTela tela = new ClienteTela(null, true);
        cadastra(tela, "FISICA", "111.444.777-35", "PRIMEIRO", "SP");
        Cliente_2 outro = new Cliente_2();
        outro.setTipo("F");
        outro.setNome("SEGUNDO");
        outro.setCpf_cnpj("11144477735");
        outro.setId_estado(20);
        outro.setId_cidade(20);
        // verificaCampos returns null when the client passes, otherwise the message; this client
        // repeats the CPF saved above.
        assertTrue(tela.verificaCampos(outro).contains("já cadastrado"));
        CyroDor_2.getConfig().setCadastros_cliente_duplicado_cpf("S");
        assertEquals(null, tela.verificaCampos(outro));
        // The flag is set back to N, since the config is shared by every later check.
        CyroDor_2.getConfig().setCadastros_cliente_duplicado_cpf("N");

        // With an empty document the client passes until the mandatory flag is set.
        outro.setCpf_cnpj("");
        assertEquals(null, tela.verificaCampos(outro));
        CyroDor_2.getConfig().setCadastros_cliente_obrigatorio_cpf("S");
        assertEquals("Entre com CPF/CNPJ do cliente", tela.verificaCampos(outro));
        CyroDor_2.getConfig().setCadastros_cliente_obrigatorio_cpf("N");
    }
}
