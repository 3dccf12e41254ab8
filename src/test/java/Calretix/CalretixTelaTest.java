/*
 * Seeds two products in different categories, a login for the company and a CalretixServidor
 * holding three medicine records. A robot timer acts on CalretixTela while it is shown through
 * SwingUtilities.invokeAndWait. On its third sighting of the screen the robot ticks only the
 * MEDICAMENTOS rows, ticks three options, runs the update and disposes of the window. The
 * assertions then read the pages the server was asked for, the staging table count and the prices
 * written to produto.
 */
package Calretix;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import LC_CALRETIX.CalretixServidor;
import LC_CALRETIX.PhaData;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static CyroDor.SessaoTeste.numero;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Calretix catalogue download behind the licence: the screen pulls every page from the stand-in into
 * the staging table and applies it to the products of the ticked category (company in SP: the 18%
 * columns), with the options ticked.
 */
class CalretixTelaTest {

    /**
     * Started once for the class and stopped after all tests.
     */
    private static CalretixServidor servidor;

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_calretix");
        GenericDAO dao = new GenericDAO();
        dao.executarSql("insert into categoria (id,nome,ativo) values (11,'MEDICAMENTOS','1'),(12,'PERFUMARIA','1')");
        // Both products carry the EANs of records 1 and 2, with sale price 10 and cost 5. Only
        // 200001 is in category 11, the one ticked.
        dao.executarSql("insert into produto (id,nome,codigo,codigo_barras,preco_venda,preco_custo,ativo,id_categoria,id_ixvino,med_podeatualizar,tipo_produto) values "
                + "(200001,'DIPIRONA','200001','7891000000011',10,5,'1',11,1,'S','PRODUTO'),"
                + "(200002,'SHAMPOO','200002','7891000000028',10,5,'1',12,1,'S','PRODUTO')");
        CalretixConfig config = new CalretixConfig();
        config.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
        config.setUsuario("farmacia");
        config.setSenha("segredo");
        new CalretixDao().inseriCalretixConfig(config);

        // With three records, the argument 2 gives the two pages the test expects to be fetched.
        servidor = new CalretixServidor(2);
        servidor.cadastrarUsuario("farmacia", "segredo");
        servidor.cadastrar(medicamento(1, "7891000000011", "DIPIRONA", 7.0, 12.5));
        servidor.cadastrar(medicamento(2, "7891000000028", "SHAMPOO", 9.0, 20.0));
        servidor.cadastrar(medicamento(3, "7891000000035", "PARACETAMOL", 15.0, 30.0));
        // Port 0 lets the system choose; the returned URL is set before the screen opens.
        System.setProperty("lc.calretix.url", servidor.iniciar(0));
    }

    @AfterAll
    static void fim() {
        servidor.parar();
    }

    /**
     * Only id, EAN, name, PF and PMC at 18% vary between records; the rest is the same descriptive
     * data for all.
     */
    private static PhaData medicamento(int id, String ean, String nome, double pf, double pmc) {
        PhaData d = new PhaData();
        d.setId_produto(id);
        d.setEan(ean);
        d.setNome(nome);
        d.setDescricao("500MG CX 10");
        d.setComposicao("PRINCIPIO");
        d.setRegistro_anvisa("1234567890123");
        d.setPf_18(pf);
        d.setPmc_18(pmc);
        d.setData_vigencia("01/12/2026");
        d.setNome_fabricante("EMS");
        d.setDescricao_lista("Positiva");
        d.setDescricao_regime_preco("Monitorado");
        d.setDescricao_tipo_produto("Genérico");
        d.setNcm("30049099");
        return d;
    }

    @Test
    void baixaPaginasEAplicaNaCategoriaMarcada() throws Exception {
        List<String> mensagens = new CopyOnWriteArrayList<>();
        // The count is held in an array because the lambda cannot assign a captured local.
        int[] vistas = {0};
        java.util.Timer robo = SessaoTeste.robo(mensagens, w -> {
            if (w instanceof CalretixTela && ++vistas[0] == 3) {
                JTable tabela = SessaoTeste.acha(w, JTable.class, t -> true);
                for (int i = 0; i < tabela.getRowCount(); i++) {
                    // Column 0 is ticked only on rows whose column 1 is MEDICAMENTOS, and cleared
                    // on every other row.
                    tabela.setValueAt("MEDICAMENTOS".equals(tabela.getValueAt(i, 1)), i, 0);
                }
                for (String opcao : Arrays.asList("Atualiza preço de venda com aumento (PMC)", "Inserir produto novos", "Atualiza preço máximo ao consumidor (PMC)")) {
                    SessaoTeste.acha(w, JCheckBox.class, c -> opcao.equals(c.getText())).setSelected(true);
                }
                SessaoTeste.clica(w, "Executar");
                w.dispose();
            }
        });
        SwingUtilities.invokeAndWait(() -> new CalretixTela(null).setVisible(true));
        // The robot is stopped once the screen has been closed.
        robo.cancel();

        assertTrue(mensagens.stream().anyMatch(m -> m.contains("Operação realizada com sucesso")), mensagens.toString());
        // page 1 is asked to learn the count, then pages 1 and 2 are stored
        assertEquals(Arrays.asList(1, 1, 2), servidor.getPaginasPedidas());
        // All three records reach the staging table, including the one that matches no product.
        assertEquals(3, numero("select count(*) from pharmacosproduto"), 0.0);
        // the product of the ticked category gets the higher PMC as price and as PMC
        assertEquals(12.5, numero("select preco_venda from produto where id = 200001"), 0.0001);
        assertEquals(12.5, numero("select preco_pmc from produto where id = 200001"), 0.0001);
        // the product of the other category keeps its price
        assertEquals(10.0, numero("select preco_venda from produto where id = 200002"), 0.0001);
        // the medicine not registered is created with the table cost and PMC
        assertEquals(30.0, numero("select preco_venda from produto where codigo_barras = '7891000000035'"), 0.0001);
        // The new product's cost comes from the record's PF of 15.
        assertEquals(15.0, numero("select preco_custo from produto where codigo_barras = '7891000000035'"), 0.0001);
    }
}
