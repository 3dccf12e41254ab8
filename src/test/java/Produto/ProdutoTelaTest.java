/*
 * Registers products through ProdutoTela as a user fills it and reads them back through
 * ProdutoDao, ImpressoraDao and ProdutoPesquisarTela; it also checks the static price and margin
 * formulas and the checks made before saving. cadastra fills the fields and fires the margin
 * field's focus-lost listeners so the sale price is computed. It then clicks Salvar and returns
 * the code field, which stays empty when a save is refused. Form changes and clicks run through
 * naTela, and the message each save shows is checked with esperaMensagem. All tests share one
 * database, so barcodes and names differ between tests except where a clash is wanted.
 */
package Produto;

import static CyroDor.SessaoTeste.esperaMensagem;
import static CyroDor.SessaoTeste.naTela;
import static org.junit.jupiter.api.Assertions.assertEquals;

import CyroDor.SessaoTeste;

import Impressora.ImpressoraDao;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Registers products through ProdutoTela, finds them with ProdutoPesquisarTela, and checks the
 * price and margin fields and the checks made before saving (a category among them: the reports
 * and printer groups read products through it).
 */
class ProdutoTelaTest {

    private final ProdutoDao produtoDao = new ProdutoDao();

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_produto");
        SessaoTeste.vigia();
    }

    /**
     * Types the product as a user does: cost and margin, leaving the margin field (which fills the
     * price), then Salvar; the code the form shows afterwards.
     */
    private String cadastra(ProdutoTela tela, String barras, String nome, String unidade, String categoria, double custo, double margem) throws Exception {
        naTela(() -> {
            tela.jtf_codigoBarras.setText(barras);
            tela.jtf_nome.setText(nome);
            tela.jcb_unidade.setSelectedItem(unidade);
            tela.jcb_categoria.setSelectedItem(categoria);
            tela.jtf_precoCusto.setText(custo);
            tela.jtf_margem.setText(margem);
            // Setting text fires no focus event, so the focus-lost listeners are called by hand;
            // that is what fills the sale price from cost and margin, such as cost 20 with margin
            // 50 giving 30.
            for (java.awt.event.FocusListener l : tela.jtf_margem.getFocusListeners()) {
                l.focusLost(new java.awt.event.FocusEvent(tela.jtf_margem, java.awt.event.FocusEvent.FOCUS_LOST));
            }
            tela.jb_salvar.doClick();
        });
        // Stays empty when Salvar was refused, which the refusal test relies on.
        return tela.jtf_codigo.getText();
    }

    @Test
    void cadastraEPesquisaProdutos() throws Exception {
        ProdutoTela tela = new ProdutoTela(null, true);
        String id1 = cadastra(tela, "7891000100103", "ARROZ TIPO 1 5KG", "UN", "GERAL", 20, 50);
        esperaMensagem("Produto salvo com sucesso");
        // Resets the form before the second product, so that product gets its own id.
        naTela(tela::novo);
        String id2 = cadastra(tela, "7891000055502", "FEIJAO CARIOCA 1KG", "UN", "GERAL", 6.4, 25);
        Produto_2 arroz = produtoDao.getProdutoC(Integer.parseInt(id1));
        // Cost 20 with a 50% margin: 20 × 1.5 = 30.
        assertEquals(30.0, arroz.getPreco_venda());
        assertEquals("UN", arroz.getUnidade().getDescricao());
        // Cost 6.4 with a 25% margin: 6.4 × 1.25 = 8.0.
        assertEquals(8.0, produtoDao.getProdutoC(Integer.parseInt(id2)).getPreco_venda());
        // The form keeps the last product it saved.
        assertEquals(Integer.parseInt(id2), tela.getProdutoTemp2().getId());
        assertEquals(Integer.parseInt(id1), produtoDao.pesquisaProdutoBarrasCodInternoAtivo("7891000100103").getId());
        // the printer groups list their products through the category (inner join)
        SessaoTeste.sql("insert into grupoimpressao (id_impressora, id_produto) values (1, ?)", Integer.parseInt(id1));
        // Printer 1's group returns the category name of the product just linked.
        assertEquals("GERAL", new ImpressoraDao().getListaGrupoImpressao(1).get(0).getProdutoCategoria());

        // The search the sale and stock screens open: by name, then by barcode.
        SessaoTeste.sql("update produto set referencia = null where id = ?", Integer.parseInt(id2));
        ProdutoPesquisarTela pesquisa = new ProdutoPesquisarTela(null);
        // Includes products without stock; FEIJAO has none, so column 5 reads '0'.
        pesquisa.setPesquisarSemEstoque(true);
        naTela(() -> pesquisa.setPesquisarPadrao("FEIJAO"));
        assertEquals(1, pesquisa.jTable1.getRowCount());
        assertEquals("", pesquisa.jTable1.getValueAt(0, 3));
        assertEquals("0", pesquisa.jTable1.getValueAt(0, 5));
        naTela(pesquisa::selecionar);
        assertEquals(true, pesquisa.isFinalizado());
        assertEquals("FEIJAO CARIOCA 1KG", pesquisa.getProduto().getNome());
        // Without setPesquisarSemEstoque(true) products without stock are left out, so ARROZ's
        // barcode finds no row.
        ProdutoPesquisarTela semEstoque = new ProdutoPesquisarTela(null);
        naTela(() -> semEstoque.setPesquisarPadrao("7891000100103"));
        assertEquals(0, semEstoque.jTable1.getRowCount());
    }

    @Test
    void precoEMargem() {
        // Price is cost × (1 + margin / 100): 20 with 50 gives 30, and 9.5 with 30 gives 12.35.
        assertEquals(30.0, ProdutoTela.calculaPrecoVenda(20, 50));
        assertEquals(12.35, ProdutoTela.calculaPrecoVenda(9.5, 30));
        // Margin is (price − cost) / cost × 100: cost 20 and price 30 give 50, price 18 gives −10,
        // and a zero cost gives 0 instead of dividing by zero.
        assertEquals(50.0, ProdutoTela.calculaMargem(20, 30));
        assertEquals(-10.0, ProdutoTela.calculaMargem(20, 18));
        assertEquals(0.0, ProdutoTela.calculaMargem(0, 18));
    }

    @Test
    void recusaSemPrecoSemUnidadeEBarrasDuplicado() throws Exception {
        ProdutoTela tela = new ProdutoTela(null, true);
        // Cost and margin of 0 leave no sale price, so the save is refused and no code appears.
        assertEquals("", cadastra(tela, "", "SEM PRECO", "UN", "GERAL", 0, 0));
        esperaMensagem("Entre com o preço de venda");
        assertEquals("", cadastra(tela, "", "SEM UNIDADE", "", "GERAL", 10, 10));
        esperaMensagem("Selecione a unidade do produto");
        assertEquals("", cadastra(tela, "", "SEM CATEGORIA", "UN", "", 10, 10));
        esperaMensagem("Selecione a categoria do produto");
        // Saved once so the next two attempts clash with its barcode and then with its name.
        cadastra(tela, "7890000000017", "LEITE 1L", "UN", "GERAL", 3, 40);
        naTela(tela::novo);
        assertEquals("", cadastra(tela, "7890000000017", "LEITE DESNATADO 1L", "UN", "GERAL", 3, 40));
        esperaMensagem("Código de barras já cadastrado");
        naTela(tela::novo);
        // Empty barcode, so only the name can clash.
        assertEquals("", cadastra(tela, "", "LEITE 1L", "UN", "GERAL", 3, 40));
        esperaMensagem("Já existe um produto com este nome");
    }
}
