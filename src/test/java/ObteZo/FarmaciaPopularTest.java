/*
 * Drives a Farmácia Popular sale from end to end against a local authorizer service, along two
 * paths. FPopArq calls the service, and FPopArqBitShop goes through an exchanged file that
 * FPopBitShopStandIn relays to that same service. Setup registers two medicines, one beneficiary,
 * the store's CNPJ, the seller's CPF and password and an FPopConfig in the database. Each test
 * then builds a request with pedido, pre-authorizes it, stores it with grava, confirms it against
 * a sale from venda, and in some tests reverses it. The static timer robo runs for the whole
 * class, and one test replaces it for a while with its own timer.
 */
package ObteZo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import Nfce.NfceConfigSerie;

import Paciente.PacientePbm;

import Produto.Produto_2;

import Usuario.Usuario_2;

import Venda.Venda_2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import javax.swing.SwingUtilities;

import org.datasus.service.FarmaciaPopularServidor;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A Farmácia Popular sale through the service (FPopArq) and through the BitShop file exchange
 * (FPopArqBitShop): pre-authorization, confirmation with receipt, reversal; the prescription
 * rules and the records of the exchanged file.
 */
class FarmaciaPopularTest {

    /**
     * Local authorizer started on a free port, whose URL is copied into the lc.fpop.url properties
     * so the code under test reaches it.
     */
    private static FarmaciaPopularServidor servico;
    /**
     * Relay for the BitShop file exchange; it answers the exchanged records by calling the
     * service, and one test also calls it directly.
     */
    private static FPopBitShopStandIn bitShop;
    private static Usuario_2 vendedor;
    /**
     * Messages collected by robo while it runs; they are added to assertion failure text to show
     * what the screens reported.
     */
    private static List<String> mensagens = new ArrayList<>();
    private static Timer robo;
    /**
     * Ticks counted by acaoGerenciador; it is static and never reset, so its 60-tick limit covers
     * the whole class.
     */
    private static int passos;

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_fpop");
        // The trailing slash matters because the test later appends FP_ENV.txt straight onto this
        // folder path.
        System.setProperty("lc.fpop.pasta", java.nio.file.Files.createTempDirectory("FPopular").toString() + "/");
        // The CNPJ is set both in the database row and in the in-memory company, so that code
        // reading either source sends the same value in record 03.
        new Conecxao.GenericDAO().executarSql("update empresa set cnpj = '11.222.333/0001-81' where id = " + CyroDor_2.getEmpresaSistema().getId());
        CyroDor_2.getEmpresaSistema().setCnpj("11.222.333/0001-81");
        NfceConfigSerie serie = new NfceConfigSerie();
        serie.setSerie("1");
        serie.setNumero_inicial("1");
        CyroDor_2.setNfceConfigSerie(serie);
        FPopConfig config = new FPopConfig();
        config.setLogin("farmacia01");
        config.setSenha("segredo");
        config.setAmbiente("HOMOLOGACAO");
        config.setId_pagamento(45);
        config.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
        new FPopConfigDao().inserir(config);
        // CPF and FP password are written to the user row and to the session user, as was done for
        // the CNPJ; records 01 and 02 carry them.
        new Conecxao.GenericDAO().executarSql("update usuario set cpf = '111.444.777-35', senha_fp = '1234' where id = " + CyroDor_2.getUsuario().getId());
        vendedor = CyroDor_2.getUsuario();
        vendedor.setCpf("111.444.777-35");
        vendedor.setSenha_fp("1234");
        servico = new FarmaciaPopularServidor();
        // The second argument is taken as the Ministry's unit share; the first item's 0.30 against
        // a price of 0.50 gives the 18.00 and 12.00 split asserted later.
        servico.cadastrarMedicamento("7891234567895", 0.30);
        servico.cadastrarMedicamento("7890000000017", 0.10);
        servico.cadastrarBeneficiario("52998224725", "MARIA DA SILVA");
        // Port 0 lets the system choose a free port, and the returned URL is used for both the
        // default and the homologation setting.
        String url = servico.iniciar(0);
        System.setProperty("lc.fpop.url", url);
        System.setProperty("lc.fpop.url.homologacao", url);
        bitShop = new FPopBitShopStandIn(servico);
        bitShop.iniciar();
        // The no-op action leaves robo only gathering messages into mensagens while the tests run.
        robo = SessaoTeste.robo(mensagens, w -> { });
    }

    @AfterAll
    static void para() {
        // The servers and the robot are stopped so no thread or socket outlives the class.
        servico.parar();
        bitShop.parar();
        robo.cancel();
    }

    /**
     * Builds a two-item request for the registered beneficiary, with a type-B prescriber from SP
     * dated dataReceita. Only the second barcode changes between tests, which is how a medicine
     * outside the program is tried.
     */
    private static FPop pedido(String dataReceita, String codigoBarras2) {
        FPop fp = new FPop();
        PacientePbm paciente = new PacientePbm();
        paciente.setCpf("529.982.247-25");
        fp.setPacientePbm(paciente);
        fp.setCpf_paciente(paciente.getCpf());
        fp.setVendedor(vendedor);
        fp.setId_vendedor(vendedor.getId());
        fp.setEmpresa(CyroDor_2.getEmpresaSistema());
        fp.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
        fp.setTipo_medico("B");
        fp.setCrmrms_medico("12345");
        fp.setUf_medico("SP");
        fp.setData_precricao(dataReceita);
        ArrayList<FPopDet> lista = new ArrayList<>();
        // First item: 60 units at 0.50, 2 a day; with the presentation of 30 set in item, 60 / 30
        // gives the 2 authorized boxes.
        lista.add(item("7891234567895", 60, 0.50, 2));
        lista.add(item(codigoBarras2, 30, 0.20, 1));
        fp.setLista(lista);
        return fp;
    }

    private static FPopDet item(String codigoBarras, double qtd, double preco, double diaria) {
        FPopDet d = new FPopDet();
        Produto_2 p = new Produto_2();
        p.setCodigo_barras(codigoBarras);
        // The presentation size is what the authorized box count is divided by.
        p.setMed_apresentacaofpop(30);
        d.setProduto(p);
        d.setCodigo_barras(codigoBarras);
        d.setQtd_solicitada(qtd);
        d.setPreco_venda(preco);
        d.setQtd_diaria(diaria);
        return d;
    }

    /** What the sale screen does after an accepted pre-authorization: saves the transaction. */
    private static void grava(FPop fp) throws Exception {
        // The totals are summed from the per-item split returned by pre-authorization, so
        // total_venda = ms + paciente; for the first item alone that is 18.00 + 12.00 = 30.00.
        double ms = 0, paciente = 0;
        for (FPopDet d : fp.getLista()) {
            ms += d.getValor_ms();
            paciente += d.getValor_paciente();
        }
        fp.setTotal_ms(ms);
        fp.setTotal_paciente(paciente);
        fp.setTotal_venda(ms + paciente);
        fp.setDatahora_preautorizacao(Util.Funcoes.getDataHoraPC());
        FPopDao dao = new FPopDao();
        dao.inserirFPop(fp);
        dao.inserirFPopDet(fp.getLista(), fp.getId());
        // The items are reloaded from the database so the list holds the stored rows, with the ids
        // that later confirmation and reversal update.
        fp.setLista(dao.getFPopDet(fp.getId()));
    }

    private static Venda_2 venda(FPop fp) {
        Venda_2 venda = new Venda_2();
        // A fixed sale id, since confirmation only needs a sale that carries the company, the
        // operator and the FPop.
        venda.setId(900);
        venda.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
        venda.setId_operador(vendedor.getId());
        venda.setEmpresa(CyroDor_2.getEmpresaSistema());
        venda.setfPop(fp);
        return venda;
    }

    /** One step of a user on the manager screen; each tick is its own event. */
    private static void acaoGerenciador(List<String> vistas) {
        // At 150 ms per tick, 60 ticks give roughly 9 s.
        if (++passos > 60) {
            // no progress after ~9 s: close everything so the test fails instead of hanging
            vistas.add("sem resposta");
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                w.dispose();
            }
            return;
        }
        // Dialogs are handled before the manager screen: any question is answered "Sim", and any
        // other Mensagens window is recorded and closed, one window per tick.
        for (java.awt.Window w : java.awt.Window.getWindows()) {
            if (w.isShowing() && w instanceof Mensagens.MsgTelaPergunta) {
                SessaoTeste.clica(w, "Sim");
                return;
            }
            if (w.isShowing() && w.getClass().getName().startsWith("Mensagens.")) {
                vistas.add(w.getClass().getSimpleName());
                w.dispose();
                return;
            }
        }
        // The manager screen moves through three states. With nothing seen and an empty table it
        // filters CONFIRMADO and searches. With rows present it selects the first row and reverses
        // it. Once any message has been recorded it closes the screen, which lets the modal
        // setVisible return.
        for (java.awt.Window w : java.awt.Window.getWindows()) {
            if (w.isShowing() && w instanceof FPopTelaGerenciador) {
                javax.swing.JTable tabela = SessaoTeste.acha(w, javax.swing.JTable.class, t -> true);
                if (vistas.isEmpty() && tabela.getRowCount() == 0) {
                    SessaoTeste.acha(w, javax.swing.JComboBox.class, c -> true).setSelectedItem("CONFIRMADO");
                    SessaoTeste.clica(w, "Pesquisar");
                } else if (vistas.isEmpty()) {
                    tabela.setRowSelectionInterval(0, 0);
                    SessaoTeste.clica(w, "Estornar");
                } else {
                    w.dispose();
                }
            }
        }
    }

    @Test
    void vendaPeloServicoPreAutorizaConfirmaEEstorna() throws Exception {
        // A prescription 10 days old, with both items in the program, is expected to be fully
        // authorized with code 00S.
        FPop fp = pedido(LocalDate.now().minusDays(10).toString(), "7890000000017");
        new FPopArq().preAutorizacao(fp);
        assertEquals("00S", fp.getCodigo_retorno());
        assertEquals("MARIA DA SILVA", fp.getNome_paciente());
        assertEquals(19, fp.getCodigo_datasus().length());
        // 60 units of 0.50 with 0.30 from the Ministry: 18.00 MS, 12.00 patient, 2 boxes of 30.
        FPopDet d = fp.getLista().get(0);
        // The item code is 0000, and its 60 units split into 18.00 from the Ministry (60 × 0.30)
        // and 12.00 from the patient (60 × 0.20).
        assertEquals("0000", d.getCodigo_retorno());
        assertEquals(18.0, d.getValor_ms(), 0.001);
        assertEquals(12.0, d.getValor_paciente(), 0.001);
        assertEquals(2.0, d.getQtd_cxautorizada(), 0.001);
        grava(fp);

        // Confirmation must move the stored row to CONFIRMADO with return 00R, and its linked
        // receipt must carry the authorization number on its own line.
        assertTrue(new FPopArq().confirmacao(venda(fp)), mensagens.toString());
        FPop salvo = new FPopDao().getFPop(fp.getCodigo_datasus());
        assertEquals("CONFIRMADO", salvo.getStatus());
        assertEquals("00R", salvo.getCodigo_retornocom());
        assertTrue(salvo.getCupom_vinculado().contains("AUTORIZACAO: " + fp.getCodigo_datasus() + "\n"));

        // The reversal from the manager screen: search today's confirmed transactions, select the
        // sale, reverse and confirm.
        robo.cancel();
        // The windows seen on the manager screen are collected here; the only one expected is the
        // OK message after the reversal.
        List<String> vistas = new ArrayList<>();
        // A daemon timer that starts after 300 ms and ticks every 150 ms; each tick runs
        // acaoGerenciador on the event thread, so the screen is only touched from there.
        Timer acoes = new Timer(true);
        acoes.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                SwingUtilities.invokeLater(() -> acaoGerenciador(vistas));
            }
        }, 300, 150);
        try {
            // The modal screen blocks here until acaoGerenciador closes it, while the queued ticks
            // keep running on the event thread.
            SwingUtilities.invokeAndWait(() -> new FPopTelaGerenciador(null, true).setVisible(true));
        } finally {
            // The timer is stopped and robo is started again even on failure, so the other tests
            // still have it.
            acoes.cancel();
            robo = SessaoTeste.robo(mensagens, w -> { });
        }
        assertEquals("[MsgTelaOK]", vistas.toString());
        FPop estornado = new FPopDao().getFPop(fp.getCodigo_datasus());
        assertEquals("ESTORNADO", estornado.getStatus());
        assertEquals("00E", estornado.getCodigo_retornoest());
        // Besides the header's 00E, the second stored item must also record 0000 for the reversal.
        assertEquals("0000", new FPopDao().getFPopDet(salvo.getId()).get(1).getCodigo_retornoest());
    }

    @Test
    void receitaVencidaEMedicamentoForaDoProgramaSaoRecusados() throws Exception {
        // A prescription 181 days old is expected to be refused as a whole with 07S.
        FPop vencida = pedido(LocalDate.now().minusDays(181).toString(), "7890000000017");
        new FPopArq().preAutorizacao(vencida);
        assertEquals("07S", vencida.getCodigo_retorno());

        // An unregistered barcode on the second item gives a partial approval: 01S on the header,
        // 0201 and no Ministry share on that item.
        FPop parcial = pedido(LocalDate.now().toString(), "7899999999999");
        new FPopArq().preAutorizacao(parcial);
        assertEquals("01S", parcial.getCodigo_retorno());
        assertEquals("0201", parcial.getLista().get(1).getCodigo_retorno());
        assertEquals(0.0, parcial.getLista().get(1).getValor_ms(), 0.001);
    }

    @Test
    void vendaPelaTrocaDeArquivosBitShop() throws Exception {
        FPopArqBitShop arq = new FPopArqBitShop();
        FPop fp = pedido(LocalDate.now().minusDays(1).toString(), "7890000000017");
        // The exchanged-file text starts empty so that what was sent and received can be inspected
        // afterwards.
        fp.setBitshop_arquivo("");
        arq.enviaPRE_AUTORIZACAO(fp);
        assertEquals("00S", fp.getCodigo_retorno());
        // Records sent: 03 = request code, CNPJ, patient CPF, CRM, UF, date; 04 = barcode and
        // quantity, price and daily quantity with two implied decimals.
        String enviado = fp.getBitshop_arquivo();
        // The prescription date is sent in the form Util.Funcoes.formataData gives for "B", and
        // the CRM is padded to 5 characters.
        String data = Util.Funcoes.formataData(fp.getData_precricao(), "B", true);
        assertTrue(enviado.contains("03" + fp.getCodigo_solicitacao() + "11222333000181" + "52998224725" + Util.Funcoes.algLeft("12345", 5) + "SP" + data + "\n"), enviado);
        assertTrue(enviado.contains("01farmacia01" + "11144477735\n"), enviado);
        // Dots are stripped before matching. Quantity 60 and daily dose 2 carry two implied
        // decimals (06000, 00200), and the price 0.50 fills 15 digits as 000000000000050.
        assertTrue(enviado.replace(".", "").contains("047891234567895" + "06000" + "000000000000050" + "00200"), enviado);
        assertEquals(18.0, fp.getLista().get(0).getValor_ms(), 0.001);
        grava(fp);

        Venda_2 venda = venda(fp);
        assertTrue(arq.confirmaAutorizacao(venda), mensagens + fp.getBitshop_arquivo());
        assertEquals("CONFIRMADO", new FPopDao().getFPop(fp.getCodigo_datasus()).getStatus());
        assertTrue(fp.getCupom_vinculado().startsWith("FARMACIA POPULAR - CUPOM VINCULADO\n"));

        // A new FPopArqBitShop instance reverses the sale, so the reversal relies only on the data
        // held in fp.
        assertTrue(new FPopArqBitShop().solicitaEstorno(fp), mensagens.toString());
        assertEquals("ESTORNADO", new FPopDao().getFPop(fp.getCodigo_datasus()).getStatus());
        // A second reversal of the same authorization is refused by the authorizer.
        assertFalse(new FPopArqBitShop().solicitaEstorno(fp));
        // The second reversal must end with 04E, and the exchange file FP_ENV.txt must not be left
        // in the folder.
        assertEquals("04E", fp.getCodigo_retornoest(), fp.getBitshop_arquivo());
        assertFalse(new java.io.File(System.getProperty("lc.fpop.pasta") + "FP_ENV.txt").exists());
    }

    @Test
    void confirmacaoJaRegistradaPeloAutorizadorFicaGravada() throws Exception {
        FPopArqBitShop arq = new FPopArqBitShop();
        FPop fp = pedido(LocalDate.now().minusDays(2).toString(), "7890000000017");
        fp.setBitshop_arquivo("");
        arq.enviaPRE_AUTORIZACAO(fp);
        assertEquals("00S", fp.getCodigo_retorno());
        grava(fp);
        // The authorizer already confirmed this sale (its earlier reply never came back), so it
        // answers the confirmation with 01R.
        String coo = new Nfce.NfceDao().getProxNrNfce(CyroDor_2.getEmpresaSistema().getId(), CyroDor_2.getNfceConfigSerie());
        // A confirmation (record 05) with the next NFC-e number is sent straight through the
        // relay, so the authorizer holds this sale as confirmed before the application tries.
        List<String> primeira = bitShop.responder(new String[]{"01farmacia01" + "11144477735", "02segredo1234",
            "05" + fp.getCodigo_solicitacao() + fp.getCodigo_datasus() + coo});
        // The first reply record starts with 03 followed by 00R, meaning that direct confirmation
        // was accepted.
        assertTrue(primeira.get(0).startsWith("0300R"), primeira.toString());

        // A second confirmation of the same sale is answered with 01R, yet it must still count as
        // success and leave the row CONFIRMADO.
        assertTrue(arq.confirmaAutorizacao(venda(fp)), mensagens + fp.getBitshop_arquivo());
        FPop salvo = new FPopDao().getFPop(fp.getCodigo_datasus());
        assertEquals("01R", salvo.getCodigo_retornocom());
        assertEquals("CONFIRMADO", salvo.getStatus());
    }
}
