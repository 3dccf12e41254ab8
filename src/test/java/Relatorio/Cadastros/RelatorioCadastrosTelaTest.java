/*
 * Fills a test session with one client, agreement, supplier, product and stock, then opens
 * registry and stock reports through their screens, the print classes and the main menu. Each
 * report call is followed by esperaMensagem("RELATORIO " + report name), which waits for that
 * report before the next one runs. Error texts collected in MENSAGENS fail a test. The reports
 * read the inserted rows, so the fixed ids in sessao() (client 2, agreement 1) must match what the
 * inserts produce.
 */
package Relatorio.Cadastros;

import static CyroDor.SessaoTeste.MENSAGENS;
import static CyroDor.SessaoTeste.campo;
import static CyroDor.SessaoTeste.esperaMensagem;
import static CyroDor.SessaoTeste.naTela;
import static org.junit.jupiter.api.Assertions.assertFalse;

import CyroDor.SessaoTeste;

import Cliente.ClienteImpressao;

import Conecxao.GenericDAO;

import Inicializacao.PrincipalTela;

import Produto.ProdutoImpressao;

import java.util.Timer;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs the registry reports from RelatorioCadastrosTela and the client and product printouts (some
 * from the main window's Relatórios menu); each must open its viewer (closed by the test) without
 * an error message.
 */
class RelatorioCadastrosTelaTest {

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_relatorio");
        SessaoTeste.vigia();
        GenericDAO dao = new GenericDAO();
        // Born on 10 June, so the client falls in the 01/06 to 30/06 birthday range typed in
        // relatoriosDeCadastros.
        dao.executarSql("insert into cliente (nome, tipo, cpf_cnpj, ativo, id_empresa, id_estado, id_cidade, bairro, nascimento_adi) "
                + "values ('ANA PAULA', 'F', '52998224725', '1', 1, 20, 28, 'CENTRO', '1990-06-10')");
        dao.executarSql("insert into convenio (nome, ativo, id_empresa) values ('CONVENIO TESTE', '1', 1)");
        // Links agreement 1 to client 2, the ids expected for the rows inserted above;
        // fichaCliente("2") and the menu dialog's answer "2" use the same client.
        dao.executarSql("insert into conveniocliente (id_convenio, id_cliente, matricula, limite_credito, ativo) values (1, 2, 'M1', 300, '1')");
        dao.executarSql("insert into fornecedor (nome, cnpj_cpf, ativo, id_empresa, id_estado, id_cidade) values ('DISTRIBUIDORA TESTE', '12.345.678/0001-95', '1', 1, 20, 28)");
        // The cost of 2.5 is above the price of 2, so the product appears in the "Custo maior que
        // preço de venda" report.
        dao.executarSql("insert into produto (nome, descricao, codigo_barras, preco_custo, preco_venda, ativo, id_unidade, id_fabricante, id_fornecedor, "
                + "id_categoria, id_subcategoria, tipo_produto, id_ncm) values ('CANETA AZUL', '', '7890000000017', 2.5, 2, '1', 1, 0, 0, 0, 0, 'PRODUTO', 0)");
        // Gives a balance of 12 to each product that exists at this point; the D'AGUA product
        // inserted later gets none from this.
        dao.executarSql("insert into estoquesaldo (id_empresa, id_localestoque, id_produto, quantidade) select 1, 1, id, 12 from produto");
    }

    /**
     * Picks the main tab and the sub-tab by their titles, runs visualisar on the event thread,
     * then waits for the report's message before returning.
     */
    private static void visualiza(RelatorioCadastrosTela tela, String aba, String painel, String subAba, String relatorio) throws Exception {
        JTabbedPane abas = campo(tela, "jTabbedPane2");
        JTabbedPane sub = campo(tela, painel);
        naTela(() -> {
            abas.setSelectedIndex(abas.indexOfTab(aba));
            sub.setSelectedIndex(sub.indexOfTab(subAba));
            tela.visualisar();
        });
        esperaMensagem("RELATORIO " + relatorio);
    }

    @Test
    void relatoriosDeCadastros() throws Exception {
        RelatorioCadastrosTela tela = new RelatorioCadastrosTela();
        JTextField inicio = campo(tela, "jtf_dataInicialListaAniversariantes");
        JTextField fim = campo(tela, "jtf_dataFinalListaAniversariantes");
        naTela(() -> {
            inicio.setText("01/06/2026");
            fim.setText("30/06/2026");
        });
        visualiza(tela, "Clientes", "jTabbedPane1", "Listagem de Aniversariantes", "REL_CADASTROS_CLIENTE_LISTAGEM_ANIVESSARIANTES");
        visualiza(tela, "Clientes", "jTabbedPane1", "Clientes Cidade/Bairro", "REL_CADASTRO_CLIENTE_CIDADE_BAIRRO");
        visualiza(tela, "Clientes", "jTabbedPane1", "Clientes Convênio", "REL_CADASTROS_CLIENTE_LISTAGEM_CONVENIO");
        visualiza(tela, "Fornecedor", "jTabbedPane3", "Listagem de Fornecedores", "REL_CADASTRO_FORNECEDOR_LISTAGEM");
        visualiza(tela, "Usuário", "jTabbedPane4", "Cartão de acesso", "REL_CADASTRO_USUARIO_CARTAO_LOGIN");
        JCheckBox preco1 = campo(tela, "jchb_precoVendaCustoMaiorVenda");
        // The check box must be set before that product report is run.
        naTela(() -> preco1.setSelected(true));
        visualiza(tela, "Produto", "jTabbedPane5", "Custo maior que preço de venda", "REL_CADASTRO_PRODUTO_PRECO_CUSTO_MAIOR_VENDA");
        assertFalse(MENSAGENS.stream().anyMatch(m -> m.contains("Erro")), MENSAGENS.toString());
    }

    @Test
    void fichaEListagemDeClientesEListagemDeProdutos() throws Exception {
        ClienteImpressao clienteImpressao = new ClienteImpressao();
        clienteImpressao.fichaCliente("2");
        esperaMensagem("RELATORIO REL_CADASTRO_FICHA_CLIENTE");
        clienteImpressao.listagemCliente("%");
        esperaMensagem("RELATORIO REL_CADASTROS_LISTAGEM_CLIENTE");
        ProdutoImpressao produtoImpressao = new ProdutoImpressao();
        // Called before each stock listing, here and in the apostrophe test.
        produtoImpressao.tabtempestoquesaldod();
        produtoImpressao.listagemEstoque("%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "1", ">= 0");
        esperaMensagem("RELATORIO LIST_ESTOQUE");
    }

    @Test
    void listagensDeEstoqueDeUmProdutoComAspaNoNome() throws Exception {
        // The doubled quote stores the name as D'AGUA, and the listings below filter by that name
        // with its apostrophe.
        new GenericDAO().executarSql("insert into produto (nome, descricao, codigo_barras, preco_custo, preco_venda, ativo, id_unidade, id_fabricante, id_fornecedor, "
                + "id_categoria, id_subcategoria, tipo_produto, id_ncm) values ('D''AGUA', '', '7890000000024', 1, 3, '1', 1, 0, 0, 0, 0, 'PRODUTO', 0)");
        ProdutoImpressao produtoImpressao = new ProdutoImpressao();
        produtoImpressao.tabtempestoquesaldod();
        produtoImpressao.listagemEstoque("%", "D'AGUA", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "1", ">= 0");
        esperaMensagem("RELATORIO LIST_ESTOQUE");
        produtoImpressao.listagemEstoque2("%", "D'AGUA", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "1", ">= 0");
        esperaMensagem("RELATORIO LIST_ESTOQUE1");
        produtoImpressao.classificaoTributaria("%", "D'AGUA", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "%", "1", ">= 0");
        esperaMensagem("RELATORIO REL_ESTOQUE_PRODUTO_CLASSIFICACAO_TRIBUTARIA");
    }

    @Test
    void fichaOticaEListagensDeEstoquePeloMenuRelatorios() throws Exception {
        // the code the main window asks for is typed in its input dialog
        Timer robo = SessaoTeste.robo(MENSAGENS, w -> {
            if (SessaoTeste.acha(w, JOptionPane.class, p -> true) != null) {
                SessaoTeste.acha(w, JTextField.class, c -> true).setText("2");
                SessaoTeste.clica(w, "OK");
            }
        });
        PrincipalTela principal = new PrincipalTela();
        try {
            SessaoTeste.menu(principal, "Relatórios", "Cadastros", "Ficha ótica do cliente").doClick();
            esperaMensagem("RELATORIO REL_CLIENTE_FIXA_PACIENTE_OTICA");
            SessaoTeste.menu(principal, "Relatórios", "Estoque", "Listagem de estoque com custo total").doClick();
            esperaMensagem("RELATORIO LIST_ESTOQUE1");
            SessaoTeste.menu(principal, "Relatórios", "Estoque", "Classificação tributária dos produtos").doClick();
            esperaMensagem("RELATORIO REL_ESTOQUE_PRODUTO_CLASSIFICACAO_TRIBUTARIA");
        } finally {
            robo.cancel();
        }
        // Besides "Erro", no message may name the ficha ótica or a stock listing, so none of the
        // three menu actions may end in a message about itself.
        assertFalse(MENSAGENS.stream().anyMatch(m -> m.contains("Erro") || m.contains("Ficha ótica") || m.contains("Listagem de estoque")), MENSAGENS.toString());
    }
}
