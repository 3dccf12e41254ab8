/*
 * Calls the stock DAOs directly on a test database and checks the balances, average cost,
 * payables, lots, stock rows and printed views they leave. Product and location constants and
 * helpers such as saldo, saldoInicial, abre, dialogos and fechaVisualizadores come from the static
 * import of EstoqueTeste. Every test except the entry test reads its balances before acting and
 * compares against those reads. The entry test instead resets ARROZ to fixed values. Builders in
 * this class make the entry items, the local-transfer header and items, and the inventory count
 * rows. The cancel tests also check that a second cancel throws.
 */
package Estoque;

import Devolucao.DevolucaoDao;
import Devolucao.DevolucaoDet;
import Devolucao.Devolucao_2;

import Entrada.EntradaDao;
import Entrada.EntradaDet;
import Entrada.EntradaImpressao;
import Entrada.EntradaLote;
import Entrada.EntradaPag;
import Entrada.Entrada_2;

import Inventario.InventarioEstoque;
import Inventario.InventarioEstoqueDao;
import Inventario.InventarioEstoqueDet;
import Inventario.InventarioEstoqueImpressao;

import Produto.ProdutoDao;

import Saida.SaidaDao;
import Saida.SaidaDet;
import Saida.Saida_2;

import SyteBex.SyteBexDao;

import Transferencia.TransferenciaDao;
import Transferencia.TransferenciaDet;
import Transferencia.TransferenciaImpressao;
import Transferencia.Transferencia_2;

import Util.Funcoes;

import ZalbeNor.ZalbeNorDao;
import ZalbeNor.ZalbeNorDet;
import ZalbeNor.ZalbeNorImpressao;
import ZalbeNor.ZalbeNor_2;

import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static CyroDor.SessaoTeste.numero;
import static CyroDor.SessaoTeste.sql;
import static Estoque.EstoqueTeste.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The stock jobs as the program's DAOs run them (entry, exit, transfers, inventory, return), each
 * with two items, and the balances and average cost they leave.
 */
class MovimentoEstoqueTest {

    /**
     * A single SyteBexDao serves all tests. It is used only to load the nature record matching
     * each document's id_sytebex.
     */
    private static final SyteBexDao naturezas = new SyteBexDao();

    @BeforeAll
    static void sessao() throws Exception {
        abre("lc_test_estoque");
    }

    @Test
    void entradaSomaSaldoECalculaCustoMedio() throws Exception {
        // This test clears ARROZ's balance rows and fixes its cost at 5, so the average-cost check
        // has known inputs.
        sql("delete from estoquesaldo where id_produto = ?", ARROZ);
        sql("update produto set preco_custo = 5, custo_medio = 5 where id = ?", ARROZ);
        // Puts 10 units at LOJA, the 10 at cost 5.00 in the average-cost formula below.
        saldoInicial(LOJA, ARROZ, 10);
        double queijo = saldo(1, LOJA, QUEIJO);

        Entrada_2 e = new Entrada_2();
        e.setId_empresa(1);
        e.setId_localestoque(LOJA);
        e.setId_fornecedor(3);
        e.setFornecedor(new Fornecedor.FornecedorDAO().getFornecedor(3));
        e.setId_usuario(1);
        e.setId_sytebex(1);
        e.setSyteBex(naturezas.getSyteBexPorId(1));
        e.setNumero_nf("4501");
        e.setSerie("1");
        e.setMod_docfiscal("55");
        e.setChave_nfe("35261233000167000101550010000045011000045013");
        e.setData_emissao(Funcoes.getDataHoraSrv());
        e.setData_entradasaida(Funcoes.getDataHoraSrv());
        e.setData_hora(Funcoes.getDataHoraSrv());
        e.setStatus("CC");
        e.setTipo("ENTRADA COMPRA");
        // The note total is 5 × 8 + 2 × 24 = 88, and the two installments built below are 44 each,
        // adding up to it.
        e.setValor_total_nota(88);
        ArrayList<EntradaDet> itens = new ArrayList<>();
        itens.add(item(ARROZ, 5, 8));
        itens.add(item(QUEIJO, 2, 24));
        // The lot belongs to the second item, QUEIJO, with its full quantity of 2, which the
        // lotedet sum below checks.
        EntradaLote lote = new EntradaLote();
        lote.setId_produto(QUEIJO);
        lote.setNome("L2026-12");
        lote.setQuantidade(2);
        lote.setVecimento("2027-01-31");
        lote.setFabricacao("2026-12-01");
        itens.get(1).getListaEntradaLote().add(lote);
        ArrayList<EntradaPag> pagamentos = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            EntradaPag p = new EntradaPag();
            p.setValor(44);
            // The due date and the code vary with i, so the two installments are distinct.
            p.setVencimento("2027-01-1" + i);
            p.setCodigo("4501-" + i);
            p.setDados_lancamento("NF 4501");
            pagamentos.add(p);
        }

        // The balances, average cost, payables and lot rows checked below all come from this one
        // call.
        new EntradaDao().inserir(e, itens, pagamentos);

        // (10 * 5.00 + 5 * 8.00) / 15 = 6.00
        assertEquals(6.0, numero("select custo_medio from produto where id = ?", ARROZ), 0.0001);
        assertEquals(15, saldo(1, LOJA, ARROZ), 0.0001);
        assertEquals(queijo + 2, saldo(1, LOJA, QUEIJO), 0.0001);
        // documento is compared with the entry id as text, so the id is passed as a string.
        assertEquals(2, numero("select count(*) from pagar where documento = ? and tipo = 'FE'", "" + e.getId()));
        assertEquals(2, numero("select sum(ld.quantidade) from lotedet ld inner join lote l on ld.id_lote = l.id where l.nome = 'L2026-12'"), 0.0001);
        // The entry was saved with status CC, and the lookup by this same key must find it.
        assertTrue(new EntradaDao().verificaChaveNFECC(e.getChave_nfe()));

        new EntradaImpressao().ImpressaoEntrada("" + e.getId());
        assertTrue(fechaVisualizadores().contains("ENTRADA_VISUALIZAR"));
    }

    /**
     * Builds an entry item with a package size of 1, so quantidade_entrada and quantidade are in
     * the same unit. total and sub_total are quantity × cost, for example 5 × 8 = 40 for ARROZ.
     */
    private static EntradaDet item(int produto, double quantidade, double custo) throws Exception {
        EntradaDet d = new EntradaDet();
        // The product is loaded first because preco_venda below is copied from it.
        d.setProduto(new ProdutoDao().getProdutoC(produto));
        d.setId_produto(produto);
        d.setId_unidade(1);
        d.setQuantidade_entrada(quantidade);
        d.setQuantidade_embalagem(1);
        d.setQuantidade(quantidade);
        d.setPreco(custo);
        d.setPreco_compra(custo);
        d.setPreco_custo(custo);
        d.setPreco_venda(d.getProduto().getPreco_venda());
        d.setTotal(quantidade * custo);
        d.setSub_total(quantidade * custo);
        return d;
    }

    @Test
    void saidaBaixaOsDoisItens() throws Exception {
        double arroz = saldo(1, LOJA, ARROZ);
        double queijo = saldo(1, LOJA, QUEIJO);
        Saida_2 s = new Saida_2();
        s.setId_empresa(1);
        s.setId_localestoque(LOJA);
        s.setId_sytebex(2);
        s.setSyteBex(naturezas.getSyteBexPorId(2));
        s.setId_usuario(1);
        s.setTipo("SP");
        s.setTipo_descricao("SAIDA PERDA");
        s.setStatus("OK");
        s.setData_hora(Funcoes.getDataHoraSrv());
        s.setTipo_clifor("C");
        s.setNome_clifor("AVARIA");
        ArrayList<SaidaDet> itens = new ArrayList<>();
        // Each row is {product id, quantity}. The casts match the Integer and Double values that
        // autoboxing stored in the array.
        for (Object[] x : new Object[][]{{ARROZ, 2.0}, {QUEIJO, 0.5}}) {
            SaidaDet d = new SaidaDet();
            d.setId_produto((Integer) x[0]);
            d.setId_unidade(1);
            d.setQuantidade_saida((Double) x[1]);
            d.setQuantidade_embalagem(1);
            d.setQuantidade((Double) x[1]);
            itens.add(d);
        }
        new SaidaDao().inseriSaida(s, itens);
        assertEquals(arroz - 2, saldo(1, LOJA, ARROZ), 0.0001);
        assertEquals(queijo - 0.5, saldo(1, LOJA, QUEIJO), 0.0001);
        // There must be one stock row per item, both exits of type SP tied to s.getId(), so
        // inseriSaida must have set the id on s.
        assertEquals(2, numero("select count(*) from estoque where tipo = 'SP' and id_controle = ? and operacao = 'S'", s.getId()));
    }

    @Test
    void transferenciaEntreEmpresasBaixaAOrigemEFicaPendente() throws Exception {
        double arroz = saldo(1, LOJA, ARROZ);
        Transferencia_2 t = new Transferencia_2();
        t.setId_empresa(1);
        t.setId_localestoque(LOJA);
        t.setId_empresadestino(2);
        t.setId_sytebex(3);
        t.setSyteBex(naturezas.getSyteBexPorId(3));
        t.setId_usuario(1);
        t.setTipo("TE");
        t.setTipo_descricao("TRANSFERENCIA EMPRESA");
        t.setStatus("PENDENTE");
        t.setData_hora(Funcoes.getDataHoraSrv());
        t.setEmpresaDestinoNome("FILIAL CENTRO");
        ArrayList<TransferenciaDet> itens = new ArrayList<>();
        for (Object[] x : new Object[][]{{ARROZ, 3.0}, {QUEIJO, 1.0}}) {
            TransferenciaDet d = new TransferenciaDet();
            d.setId_produto((Integer) x[0]);
            d.setId_unidade(1);
            d.setQuantidade((Double) x[1]);
            d.setQuantidade_saida((Double) x[1]);
            d.setQuantidade_embalagem(1);
            itens.add(d);
        }
        // Only the origin balance is checked. The transfer must be listed as pending for company
        // 2, with both items stored.
        new TransferenciaDao().inserirTransferencia(t, itens);
        assertEquals(arroz - 3, saldo(1, LOJA, ARROZ), 0.0001);
        assertEquals(1, new TransferenciaDao().getListaTransferenciaPendente(2).size());
        assertEquals(2, new TransferenciaDao().getListaTransferenciaDet(t.getId()).size());
        new TransferenciaImpressao().visualizar(t.getId());
        assertTrue(fechaVisualizadores().contains("TRANSFERENCIA_VISUALIZAR"));
    }

    @Test
    void transferenciaEntreLocaisMoveOSaldo() throws Exception {
        double loja = saldo(1, LOJA, QUEIJO);
        double deposito = saldo(1, DEPOSITO, QUEIJO);
        // The header comes from the builder below, and nature 4 is set here because the rollback
        // test sets it to null instead.
        ZalbeNor_2 z = transferenciaLocal();
        z.setSyteBex(naturezas.getSyteBexPorId(4));
        // QUEIJO moves 1.5 from LOJA to DEPOSITO. ARROZ also moves 1.0, but only QUEIJO's balances
        // are checked.
        new ZalbeNorDao().inserirTransferencia(z, itensLocal());
        assertEquals(loja - 1.5, saldo(1, LOJA, QUEIJO), 0.0001);
        assertEquals(deposito + 1.5, saldo(1, DEPOSITO, QUEIJO), 0.0001);
        new ZalbeNorImpressao().visualizar(z.getId());
        assertTrue(fechaVisualizadores().contains("TRANSFERENCIA_LOCAL_VISUALIZAR"));

        ZalbeNorDao dao = new ZalbeNorDao();
        // The transfer is reloaded and given its stored items, and the nature and the cancelling
        // user are set again on the reloaded object before cancelar.
        ZalbeNor_2 gravada = dao.getZalbeNor(z.getId());
        gravada.setListaZalbeNorDet(dao.getListaZalbeNorDet(z.getId()));
        assertEquals(2, gravada.getListaZalbeNorDet().size());
        gravada.setSyteBex(naturezas.getSyteBexPorId(4));
        gravada.setId_usuariocancel(1);
        // Cancelling must bring both QUEIJO balances back to the values read before the insert.
        dao.cancelar(gravada);
        assertEquals(loja, saldo(1, LOJA, QUEIJO), 0.0001);
        assertEquals(deposito, saldo(1, DEPOSITO, QUEIJO), 0.0001);
    }

    @Test
    void transferenciaLocalSemNaturezaEDesfeita() throws Exception {
        double loja = saldo(1, LOJA, QUEIJO);
        double transferencias = numero("select count(*) from zalbenor");
        ZalbeNor_2 z = transferenciaLocal();
        // A missing nature is the failure this test forces.
        z.setSyteBex(null);
        // The message prefix shows the DAO rolled back, and the unchanged balance and transfer
        // count confirm that nothing was kept.
        Exception ex = assertThrows(Exception.class, () -> new ZalbeNorDao().inserirTransferencia(z, itensLocal()));
        assertTrue(ex.getMessage().startsWith("ROLLBACK ATIVADO"));
        assertEquals(loja, saldo(1, LOJA, QUEIJO), 0.0001);
        assertEquals(transferencias, numero("select count(*) from zalbenor"));
    }

    @Test
    void transferenciaEntreEmpresasSoSeCancelaUmaVez() throws Exception {
        double arroz = saldo(1, LOJA, ARROZ);
        Transferencia_2 t = new Transferencia_2();
        t.setId_empresa(1);
        t.setId_localestoque(LOJA);
        t.setId_empresadestino(2);
        t.setId_sytebex(3);
        t.setSyteBex(naturezas.getSyteBexPorId(3));
        t.setId_usuario(1);
        t.setTipo("TE");
        t.setStatus("PENDENTE");
        t.setData_hora(Funcoes.getDataHoraSrv());
        t.setEmpresaDestinoNome("FILIAL CENTRO");
        TransferenciaDet d = new TransferenciaDet();
        d.setId_produto(ARROZ);
        d.setId_unidade(1);
        d.setQuantidade(2.0);
        d.setQuantidade_saida(2.0);
        d.setQuantidade_embalagem(1);
        ArrayList<TransferenciaDet> itens = new ArrayList<>();
        itens.add(d);
        TransferenciaDao dao = new TransferenciaDao();
        dao.inserirTransferencia(t, itens);
        // The items are reread from the database, so cancelar works on the stored rows.
        t.setListaTransferenciaDet(dao.getListaTransferenciaDet(t.getId()));
        t.setId_usuariocancel(1);
        // The first cancel restores the ARROZ balance. The second must throw and must not put the
        // 2 units back again.
        dao.cancelar(t);
        assertEquals(arroz, saldo(1, LOJA, ARROZ), 0.0001);
        assertThrows(Exception.class, () -> dao.cancelar(t));
        assertEquals(arroz, saldo(1, LOJA, ARROZ), 0.0001);
    }

    @Test
    void transferenciaLocalCanceladaVoltaAOrigemComoEntrada() throws Exception {
        ZalbeNor_2 z = transferenciaLocal();
        z.setSyteBex(naturezas.getSyteBexPorId(4));
        ZalbeNorDao dao = new ZalbeNorDao();
        dao.inserirTransferencia(z, itensLocal());
        ZalbeNor_2 gravada = dao.getZalbeNor(z.getId());
        gravada.setListaZalbeNorDet(dao.getListaZalbeNorDet(z.getId()));
        gravada.setSyteBex(naturezas.getSyteBexPorId(4));
        gravada.setId_usuariocancel(1);
        dao.cancelar(gravada);
        // Cancelling writes entry rows (operacao E) of type TC back at the origin LOJA, one for
        // each of the two items.
        assertEquals(2, numero("select count(*) from estoque where tipo = 'TC' and descricao_tipo = 'TRANSFERENCIA LOCAL' and id_controle = ? and id_localestoque = ? and operacao = 'E'", z.getId(), LOJA));
        assertThrows(Exception.class, () -> dao.cancelar(gravada));
    }

    /**
     * Returns a header for a transfer from LOJA to DEPOSITO with nature id 4 but no SyteBex
     * object, which callers set themselves.
     */
    private static ZalbeNor_2 transferenciaLocal() throws Exception {
        ZalbeNor_2 z = new ZalbeNor_2();
        z.setId_empresa(1);
        z.setId_localestoque(LOJA);
        z.setId_localestoquedestino(DEPOSITO);
        z.setId_sytebex(4);
        z.setId_usuario(1);
        z.setTipo("TL");
        z.setTipo_descricao("TRANSFERENCIA LOCAL");
        z.setStatus("OK");
        z.setData_hora(Funcoes.getDataHoraSrv());
        return z;
    }

    /**
     * Builds a new list on each call, with QUEIJO 1.5 and ARROZ 1.0.
     */
    private static ArrayList<ZalbeNorDet> itensLocal() {
        ArrayList<ZalbeNorDet> itens = new ArrayList<>();
        for (Object[] x : new Object[][]{{QUEIJO, 1.5}, {ARROZ, 1.0}}) {
            ZalbeNorDet d = new ZalbeNorDet();
            d.setId_produto((Integer) x[0]);
            d.setId_unidade(1);
            d.setQuantidade((Double) x[1]);
            d.setQuantidade_transferida((Double) x[1]);
            d.setQuantidade_embalagem(1);
            itens.add(d);
        }
        return itens;
    }

    @Test
    void inventarioFechadoAjustaOSaldoPelaContagem() throws Exception {
        double arroz = saldo(1, DEPOSITO, ARROZ);
        double queijo = saldo(1, DEPOSITO, QUEIJO);
        InventarioEstoque inv = new InventarioEstoque();
        inv.setId_empresa(1);
        inv.setId_localestoque(DEPOSITO);
        inv.setId_usuario(1);
        inv.setNome("CONTAGEM DEPOSITO");
        inv.setData_hora(Funcoes.getDataHoraSrv());
        inv.setStatus("ABERTO");
        inv.setTipo("GERAL");
        ArrayList<InventarioEstoqueDet> itens = new ArrayList<>();
        // The counts are 40 for ARROZ and 0 for QUEIJO. With the current balances passed in, the
        // differences become 40 − arroz and −queijo.
        itens.add(contagem(ARROZ, arroz, 40));
        itens.add(contagem(QUEIJO, queijo, 0));
        InventarioEstoqueDao dao = new InventarioEstoqueDao();
        dao.inserir(inv, itens);
        // The rows are reread after the insert, so finalizarInventario receives them as stored.
        ArrayList<InventarioEstoqueDet> gravados = dao.getListaInvetarioDet(inv.getId());
        // Only the second flag is true, and with these flags the counted values must become the
        // DEPOSITO balances and the inventory must be CONCLUIDO.
        dao.finalizarInventario(inv, gravados, false, true, false, false);
        assertEquals(40, saldo(1, DEPOSITO, ARROZ), 0.0001);
        assertEquals(0, saldo(1, DEPOSITO, QUEIJO), 0.0001);
        assertEquals(1, numero("select count(*) from inventarioestoque where id = ? and status = 'CONCLUIDO'", inv.getId()));
        new InventarioEstoqueImpressao().inventarioEstoqueVisualizar(inv.getId(), 1);
        assertTrue(fechaVisualizadores().contains("INVENTARIO_ESTOQUE_VISUALIZAR"));
    }

    /**
     * Marks the item as counted and mounted, with one count by user 1. diferenca is counted −
     * current, for example 40 − 12 = 28.
     */
    private static InventarioEstoqueDet contagem(int produto, double atual, double contado) {
        InventarioEstoqueDet d = new InventarioEstoqueDet();
        d.setId_produto(produto);
        d.setEstoque_atual(atual);
        d.setContagem1(contado);
        d.setContagem_atual(contado);
        d.setQuantidade(contado);
        d.setDiferenca(contado - atual);
        d.setInventariado("S");
        d.setMontado("S");
        d.setId_usuario_contagem1(1);
        return d;
    }

    @Test
    void devolucaoVoltaAoEstoqueEMarcaAVenda() throws Exception {
        // Sale 901 and its two lines are inserted directly. Its total of 65.8 = 25.9 + 39.9 is the
        // same figure the return carries.
        sql("insert into venda (id,id_empresa,id_cliente,id_usuario,status,data_hora,total,sub_total) values (901,1,1,1,'VF',now(),65.8,65.8)");
        sql("insert into vendadet (id,id_venda,id_produto,id_localestoque,quantidade,quantidade_devolvida,preco,total,sub_total,status) values (9011,901,?,1,1,0,25.9,25.9,25.9,'OK'),(9012,901,?,1,1,0,39.9,39.9,39.9,'OK')", ARROZ, QUEIJO);
        double arroz = saldo(1, LOJA, ARROZ);
        double queijo = saldo(1, LOJA, QUEIJO);
        DevolucaoDao dao = new DevolucaoDao();
        Devolucao_2 d = new Devolucao_2();
        d.setId_usuario(1);
        d.setId_venda(901);
        d.setId_empresa(1);
        d.setId_sytebex(5);
        d.setSyteBex(naturezas.getSyteBexPorId(5));
        d.setDescricao("JOSE DA SILVA");
        d.setData_hora(Funcoes.getDataHoraSrv());
        d.setTotal(65.8);
        dao.inserir(d);
        // Each row is {sale line id, product, value}. Each line goes through four DAO calls in
        // this order: detail, stock row, the sale line's returned quantity, then the balance.
        for (Object[] x : new Object[][]{{9011, ARROZ, 25.9}, {9012, QUEIJO, 39.9}}) {
            DevolucaoDet det = new DevolucaoDet();
            det.setId_devolucao(d.getId());
            det.setId_localestoque(LOJA);
            det.setId_vendadet((Integer) x[0]);
            det.setId_produto((Integer) x[1]);
            det.setQuantidade_devolvida(1);
            det.setValor((Double) x[2]);
            det.setTotal((Double) x[2]);
            dao.inseriDevolucaoDet(det);
            dao.inseriEstoque(d, det);
            dao.atualizaVendaDet(d, det);
            dao.atualizaEstoque(d, det);
        }
        assertEquals(arroz + 1, saldo(1, LOJA, ARROZ), 0.0001);
        assertEquals(queijo + 1, saldo(1, LOJA, QUEIJO), 0.0001);
        // Each sale line gets quantidade_devolvida 1, so the sum for sale 901 is 2.
        assertEquals(2, numero("select sum(quantidade_devolvida) from vendadet where id_venda = 901"), 0.0001);
        assertEquals(2, dao.getListaDevolucaoDet(d.getId()).size());
        assertEquals(65.8, dao.getDevolucao(d.getId()).getTotal(), 0.0001);

        // the return coupon goes to the receipt printer named in the PDV settings (a file here)
        java.io.File impressora = java.io.File.createTempFile("h9cupom", ".prn");
        // The temp file is set as the printer port, so the coupon text can be read back from it.
        CyroDor.CyroDor_2.getConfigPdv().setImpressora_porta(impressora.getPath());
        CyroDor.CyroDor_2.getConfigPdv().setImpressora_modelo("Epson TM-20");
        assertTrue(new Devolucao.DevolucaoImpressao().imprimir(d.getId()));
        // textoImpresso reads back what was printed to that file. The coupon must show the sale id
        // and the description set on the return.
        String cupom = Impressora.ImpressoraStandIn.textoImpresso(impressora);
        assertTrue(cupom.contains("COD. VENDA:901") && cupom.contains("JOSE DA SILVA"), cupom);
    }
}
