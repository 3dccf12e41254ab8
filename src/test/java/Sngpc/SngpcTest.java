/*
 * Exercises the controlled-medicine flow end to end on its own database. Setup opens the session,
 * gives the company a CNPJ, a logo and a city and state, and inserts two products, a prescriber, a
 * patient and the module config. It then starts an SngpcServidor, whose address goes into the
 * lc.sngpc.url system property, and creates one shared SngpcDao. Tests build headers with
 * cabecalho, fill them with movements or an inventory, and save them through the DAO. They reload
 * the saved header, generate its XML with SngpcTransmissao, transmit it and check the status and
 * the lot balances. The movement test uses lots L1 and A1 and the inventory test uses lot L0, so
 * their balances do not mix.
 */
package Sngpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import Paciente.PacienteDao;

import Util.Funcoes;

import java.awt.Frame;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Controlled-medicine records: entries, a sale with prescription, a loss and a transfer of a
 * period, the inventory, the period's XML, its transmission and the reports; the lot balance and
 * the checks of the transmitter's login.
 */
class SngpcTest {

    /**
     * Registry numbers are stored with their mask; the generated XML carries them as digits only,
     * as the assertion for 1052500420011 shows.
     */
    private static final String RMS_CLONAZEPAM = "1.0525.0042.001-1";
    private static final String RMS_AMOXICILINA = "1.0235.0101.002-3";
    private static SngpcServidor servidor;
    private static int id_paciente;
    private static int id_prescritor;
    private static SngpcDao dao;
    /**
     * The period of every header runs from the first day of the current month to today. On the
     * first of a month, both ends are the same day.
     */
    private static String inicio = LocalDate.now().withDayOfMonth(1).toString();
    private static String fim = LocalDate.now().toString();

    @BeforeAll
    static void sessao() throws Exception {
        SessaoTeste.abre("lc_test_sngpc");
        // The CNPJ is set with its mask, and headers use the same digits unmasked as cnpjEmissor.
        CyroDor_2.getEmpresaSistema().setCnpj("11.222.333/0001-81");
        // A one-pixel logo is enough for the reports that draw the company logo.
        CyroDor_2.getEmpresaSistema().setLogoImageIcon(new ImageIcon(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB)));
        // The city and state are filled only when the session left them empty, so existing values
        // are kept.
        if (CyroDor_2.getEmpresaSistema().getCidade() == null) {
            MiraDex.Cidade cidade = new MiraDex.Cidade();
            cidade.setNome("SAO PAULO");
            CyroDor_2.getEmpresaSistema().setCidade(cidade);
        }
        if (CyroDor_2.getEmpresaSistema().getEstado() == null) {
            MiraDex.Estado estado = new MiraDex.Estado();
            estado.setUf("SP");
            CyroDor_2.getEmpresaSistema().setEstado(estado);
        }
        GenericDAO g = new GenericDAO();
        // Fixed ids 501 and 502 are what every movement below points to through setId_produto.
        // Portaria B1 and the class text are what relatorioBMPO filters on.
        g.executarSql("insert into produto (id,nome,rms_med,portaria_med,med_classeterapeutica) values (501,'CLONAZEPAM 2MG','" + RMS_CLONAZEPAM + "','B1','Sujeito a controle Especial')");
        g.executarSql("insert into produto (id,nome,rms_med,portaria_med,med_classeterapeutica) values (502,'AMOXICILINA 500MG','" + RMS_AMOXICILINA + "','ANTIMICROBIANO','Antimicrobiano')");
        g.executarSql("insert into lorlanexprescritormedicamento (nomePrescritor,numeroRegistroProfissional,conselhoProfissional,UFConselho) values ('DR JOSE PRESCRITOR','123456','CRM','SP')");
        // The generated id is read right after its insert, so no other insert may come between the
        // two lines; the same holds for the patient id.
        id_prescritor = Funcoes.getUltimoId();
        SngpcPacienteMedicamento paciente = new SngpcPacienteMedicamento();
        paciente.setNome("MARIA PACIENTE");
        paciente.setIdade("42");
        paciente.setUnidadeIdade("Anos");
        paciente.setSexo("Feminino");
        paciente.setCid("F41");
        new PacienteDao().inserir(paciente);
        id_paciente = Funcoes.getUltimoId();
        SngpcConfig config = new SngpcConfig();
        config.setId_empresa(1);
        config.setNome_rt("ANA FARMACEUTICA");
        config.setCrf_rt("9876");
        config.setUfcrf_rt("SP");
        config.setParametro_validaestoque("NAO");
        new SngpcConfigDao().inserir(config);
        servidor = new SngpcServidor();
        // iniciar returns the server's address, and the system property is set once before any
        // test transmits.
        System.setProperty("lc.sngpc.url", servidor.iniciar(0));
        dao = new SngpcDao();
    }

    @AfterAll
    static void para() {
        // Stops the server only after every test has finished.
        servidor.parar();
    }

    /**
     * Builds a header for company 1 over the period, in status DIGITACAO with every flag set to
     * NAO. Its id is used by later calls only after one of the DAO insert methods has saved it.
     */
    private static SngpcCabecalho cabecalho(String tipoArq) {
        SngpcCabecalho c = new SngpcCabecalho();
        c.setId_empresa(1);
        c.setTipo_arq(tipoArq);
        c.setCnpjEmissor("11222333000181");
        c.setDataInicio(inicio);
        c.setDataFim(fim);
        c.setTipo("OK");
        c.setStatus("DIGITACAO");
        c.setFinalizado("NAO");
        c.setValidado("NAO");
        c.setAceito("NAO");
        return c;
    }

    /** Entries of two lots, a sale with prescription, a loss and a transfer, saved as one file. */
    private static SngpcCabecalho movimento() throws Exception {
        // CNPJs are entered masked; the XML assertions expect them as plain digits.
        SngpcCabecalho c = cabecalho("MOVIMENTACAO");
        SngpcEntradaMedicamento e = new SngpcEntradaMedicamento();
        e.setNumeroNotaFiscal("1234");
        e.setTipoOperacaoNotaFiscal("1");
        e.setDataNotaFiscal(inicio);
        e.setCnpjOrigem("22.333.444/0001-55");
        e.setCnpjDestino("11.222.333/0001-81");
        e.setDataRecebimentoMedicamento(inicio);
        // Puts 10 boxes of lot L1 and 20 boxes of lot A1 on one invoice; these are the starting
        // quantities of the balances checked later.
        e.getListaMedicamentoEntrada().add(entrada(501, "Sujeito a controle Especial", RMS_CLONAZEPAM, "L1", 10));
        e.getListaMedicamentoEntrada().add(entrada(502, "Antimicrobiano", RMS_AMOXICILINA, "A1", 20));
        ArrayList<SngpcEntradaMedicamento> entradas = new ArrayList<>();
        entradas.add(e);
        c.setListaSngpcEntrada(entradas);

        SngpcMedicamentoVendaCossumidor v = new SngpcMedicamentoVendaCossumidor();
        // "Notificacao Azul" becomes tipoReceituarioMedicamento 2 in the XML.
        v.setTipoReceituarioMedicamento("Notificacao Azul");
        v.setNumeroNotificacaoMedicamento("SP1234567");
        v.setDataPrescricaoMedicamento(fim);
        v.setId_prescritor(id_prescritor);
        v.setUsoMedicamento("Humano");
        v.setId_paciente(id_paciente);
        v.setDataVendaMedicamento(fim);
        SngpcMedicamentoVenda mv = new SngpcMedicamentoVenda();
        mv.setId_produto(501);
        mv.setUsoProlongado("NAO");
        mv.setRegistroMSMedicamento(RMS_CLONAZEPAM);
        mv.setNumeroLoteMedicamento("L1");
        // Sells 2 boxes from lot L1.
        mv.setQuantidadeMedicamento(2);
        mv.setUnidadeMedidaMedicamento("Caixas");
        ArrayList<SngpcMedicamentoVenda> itens = new ArrayList<>();
        itens.add(mv);
        v.setListaSngpcMedicamentoVenda(itens);
        ArrayList<SngpcMedicamentoVendaCossumidor> vendas = new ArrayList<>();
        vendas.add(v);
        c.setListaSngpcVenda(vendas);

        SngpcSaidaMedicamentoPerda p = new SngpcSaidaMedicamentoPerda();
        p.setId_produto(501);
        p.setMotivoPerdaMedicamento("Avaria");
        p.setRegistroMSMedicamento(RMS_CLONAZEPAM);
        p.setNumeroLoteMedicamento("L1");
        // Records 1 box of lot L1 as lost.
        p.setQuantidadeMedicamento(1);
        p.setUnidadeMedidaMedicamento("Caixas");
        p.setDataPerdaMedicamento(fim);
        ArrayList<SngpcSaidaMedicamentoPerda> perdas = new ArrayList<>();
        perdas.add(p);
        c.setListaSngpcPerda(perdas);

        SngpcTransferenciaMedicamento t = new SngpcTransferenciaMedicamento();
        t.setNumeroNotaFiscal("555");
        t.setTipoOperacaoNotaFiscal("2");
        t.setDataNotaFiscal(fim);
        t.setCnpjOrigem("11.222.333/0001-81");
        t.setCnpjDestino("33.444.555/0001-00");
        t.setDataTransferenciaMedicamento(fim);
        SngpcMedicamentoTransferencia mt = new SngpcMedicamentoTransferencia();
        mt.setId_produto(502);
        mt.setRegistroMSMedicamento(RMS_AMOXICILINA);
        mt.setNumeroLoteMedicamento("A1");
        // Transfers 5 boxes of lot A1 out.
        mt.setQuantidadeMedicamento(5);
        mt.setUnidadeMedidaMedicamento("Caixas");
        t.getListaMedicamentoTransferencia().add(mt);
        ArrayList<SngpcTransferenciaMedicamento> transferencias = new ArrayList<>();
        transferencias.add(t);
        c.setListaSngpcTransferencia(transferencias);
        // One call saves the entries, the sale, the loss and the transfer under this single
        // header.
        dao.inserirArqMovimentacao(c);
        return c;
    }

    /**
     * Every entry is measured in "Caixas", which the XML writes as unit 1.
     */
    private static SngpcMedicamentoEntrada entrada(int id_produto, String classe, String rms, String lote, double qtd) {
        SngpcMedicamentoEntrada m = new SngpcMedicamentoEntrada();
        m.setId_produto(id_produto);
        m.setClasseTerapeutica(classe);
        m.setRegistroMSMedicamento(rms);
        m.setNumeroLoteMedicamento(lote);
        m.setQuantidadeMedicamento(qtd);
        m.setUnidadeMedidaMedicamento("Caixas");
        return m;
    }

    @Test
    void movimentoDoPeriodoGeraXmlETransmite() throws Exception {
        SngpcCabecalho c = movimento();
        // Lot balances: L1 = 10 in - 2 sold - 1 lost; A1 = 20 in - 5 transferred.
        assertEquals(7, dao.getSaldoMed(1, RMS_CLONAZEPAM, "L1", "NAO"), 0.001);
        assertEquals(15, dao.getSaldoMed(1, RMS_AMOXICILINA, "A1", "NAO"), 0.001);
        // With the flag set to SIM, only movements from transmitted, validated and accepted files
        // count. Before transmission lot L1 therefore shows 0, and after it shows 7.
        assertEquals(0, dao.getSaldoMed(1, RMS_CLONAZEPAM, "L1", "SIM"), 0.001);

        // The header is reloaded from the database so the XML is built from what was saved. The
        // transmitter's CPF is set on this copy before generation.
        SngpcCabecalho lido = dao.getCabecalho(c.getId());
        lido.setCpfTransmissor("52998224725");
        String xml = new SngpcTransmissao().gerarXml(lido);
        // Parsing throws if the generated text is not well-formed XML.
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        // Header fields are separated by '\n', while item fields further down are written back to
        // back; each assertion checks that exact layout.
        assertTrue(xml.contains("<cnpjEmissor>11222333000181</cnpjEmissor>\n<cpfTransmissor>52998224725</cpfTransmissor>\n<dataInicio>" + inicio + "</dataInicio>"), xml);
        assertTrue(xml.contains("<numeroNotaFiscal>1234</numeroNotaFiscal><tipoOperacaoNotaFiscal>1</tipoOperacaoNotaFiscal><dataNotaFiscal>" + inicio
                + "</dataNotaFiscal><cnpjOrigem>22333444000155</cnpjOrigem>"), xml);
        // Class "Sujeito a controle Especial" becomes 2 and "Caixas" becomes 1, and the quantity
        // 10.0 is written without decimals.
        assertTrue(xml.contains("<classeTerapeutica>2</classeTerapeutica><registroMSMedicamento>1052500420011</registroMSMedicamento>"
                + "<numeroLoteMedicamento>L1</numeroLoteMedicamento><quantidadeMedicamento>10</quantidadeMedicamento><unidadeMedidaMedicamento>1</unidadeMedidaMedicamento>"), xml);
        // The sale: blue notification (2), the prescriber, human use (1), the patient and no buyer.
        assertTrue(xml.contains("<tipoReceituarioMedicamento>2</tipoReceituarioMedicamento><numeroNotificacaoMedicamento>SP1234567</numeroNotificacaoMedicamento>"), xml);
        // The prescriber's fields come from the row inserted in setup, found through
        // id_prescritor.
        assertTrue(xml.contains("<prescritorMedicamento><nomePrescritor>DR JOSE PRESCRITOR</nomePrescritor><numeroRegistroProfissional>123456</numeroRegistroProfissional>"
                + "<conselhoProfissional>CRM</conselhoProfissional><UFConselho>SP</UFConselho></prescritorMedicamento><usoMedicamento>1</usoMedicamento>"), xml);
        // The age unit "Anos" becomes 1 and "Feminino" becomes 2.
        assertTrue(xml.contains("<pacienteMedicamento><nome>MARIA PACIENTE</nome><idade>42</idade><unidadeIdade>1</unidadeIdade><sexo>2</sexo><cid>F41</cid></pacienteMedicamento>"), xml);
        assertFalse(xml.contains("<compradorMedicamento>"));
        assertTrue(xml.contains("<saidaMedicamentoTransferencia>\n<notaFiscalTransferenciaMedicamento>\n<numeroNotaFiscal>555</numeroNotaFiscal>"), xml);
        assertTrue(xml.contains("<cnpjDestino>33444555000100</cnpjDestino>"), xml);
        // The loss reason's code is taken from SngpcFuncoes rather than a literal, so the check
        // follows whatever that mapping returns.
        assertTrue(xml.contains("<motivoPerdaMedicamento>" + SngpcFuncoes.getTipoMotivoPerda("Avaria") + "</motivoPerdaMedicamento>"), xml);

        // Transmits the saved file by id with the CPF, e-mail and password; a reply starting with
        // "Arquivo recebido" means the server took it.
        String ret = new SngpcTransmissao().transmitir(c.getId(), "52998224725", "rt@farmacia.com", "senha-rt");
        assertTrue(ret.startsWith("Arquivo recebido"), ret);
        // The header is found among the company's headers for the period, filtered to this id.
        SngpcCabecalho transmitido = dao.getListaCabecario(1, inicio, fim).stream().filter(x -> x.getId() == c.getId()).findFirst().get();
        assertEquals("TRANSMITIDO", transmitido.getStatus());
        assertEquals("SIM", transmitido.getValidado());
        assertEquals("SIM", transmitido.getAceito());
        // The server keeps what it received under the returned hash, and that content must still
        // carry the sale's notification number.
        assertTrue(servidor.getRecebido(transmitido.getHash_retorno()).contains("<numeroNotificacaoMedicamento>SP1234567</numeroNotificacaoMedicamento>"));
        // Once transmitted, validated and accepted the movement counts in the strict balance too,
        // and the file is not sent again.
        assertEquals(7, dao.getSaldoMed(1, RMS_CLONAZEPAM, "L1", "SIM"), 0.001);
        // A second transmission of the same file is rejected with an exception whose message
        // contains "já Transmitido".
        Exception ex = assertThrows(Exception.class, () -> new SngpcTransmissao().transmitir(c.getId(), "52998224725", "rt@farmacia.com", "senha-rt"));
        assertTrue(ex.getMessage().contains("já Transmitido"));
    }

    @Test
    void inventarioELoginRecusado() throws Exception {
        // An inventory header for lot L0, a lot the movement test does not use.
        SngpcCabecalho c = cabecalho("INVENTARIO");
        SngpcInventarioMedicamento inv = new SngpcInventarioMedicamento();
        inv.setData(inicio);
        inv.setData_hora(inicio + " 08:00:00");
        inv.setFinalizado("NAO");
        SngpcMedicamentoInventario m = new SngpcMedicamentoInventario();
        m.setId_produto(501);
        m.setClasseTerapeutica("Sujeito a controle Especial");
        m.setRegistroMSMedicamento(RMS_CLONAZEPAM);
        m.setNumeroLoteMedicamento("L0");
        m.setQuantidadeMedicamento(4);
        m.setUnidadeMedidaMedicamento("Caixas");
        ArrayList<SngpcMedicamentoInventario> itens = new ArrayList<>();
        itens.add(m);
        inv.setListaMedicamentoInventario(itens);
        c.setSngpcInventario(inv);
        dao.inserirArqInventario(c);
        // The inventory alone sets lot L0's non-strict balance to its 4 boxes.
        assertEquals(4, dao.getSaldoMed(1, RMS_CLONAZEPAM, "L0", "NAO"), 0.001);

        SngpcCabecalho lido = dao.getCabecalho(c.getId());
        // The reloaded header must bring back its one inventory item.
        assertEquals(1, lido.getSngpcInventario().getListaMedicamentoInventario().size());
        lido.setCpfTransmissor("52998224725");
        String xml = new SngpcTransmissao().gerarXml(lido);
        // The inventory message has its own namespaced root, and its items are written under
        // entradaMedicamentos as medicamentoEntrada elements.
        assertTrue(xml.contains("<mensagemLORLANEXInventario xmlns=\"urn:lorlanex-schema\">\n<cabecalho>\n<cnpjEmissor>11222333000181</cnpjEmissor>"), xml);
        assertTrue(xml.contains("<entradaMedicamentos>\n<medicamentoEntrada>\n<classeTerapeutica>2</classeTerapeutica>"), xml);

        // A login without e-mail is refused by the service and the file stays in typing.
        Exception ex = assertThrows(Exception.class, () -> new SngpcTransmissao().transmitir(c.getId(), "52998224725", "", "x"));
        assertTrue(ex.getMessage().contains("Usuário ou senha inválidos"), ex.getMessage());
        // The refused login leaves the file in DIGITACAO, so a valid login can still transmit it
        // on the next line.
        assertEquals("DIGITACAO", dao.getCabecalho(c.getId()).getStatus());
        new SngpcTransmissao().transmitir(c.getId(), "52998224725", "rt@farmacia.com", "senha-rt");
        assertEquals("TRANSMITIDO", dao.getCabecalho(c.getId()).getStatus());
    }

    @Test
    void loginDoTransmissorConfereCpfEEmail() throws Exception {
        List<String> mensagens = new ArrayList<>();
        // The timer watches the open windows. On an SngpcLoginRT dialog it clicks "Aceitar" while
        // fewer than two messages have been collected and "Voltar" after that. The messages come
        // from SessaoTeste.robo filling the list it is given.
        Timer robo = SessaoTeste.robo(mensagens, w -> {
            if (w instanceof SngpcLoginRT) {
                SessaoTeste.clica(w, mensagens.size() < 2 ? "Aceitar" : "Voltar");
            }
        });
        // An array, because the lambdas below cannot assign a local variable.
        boolean[] ok = new boolean[2];
        try {
            // Runs on the event thread and waits. A CPF made of one repeated digit fails the CPF
            // check, so the dialog must not report success.
            SwingUtilities.invokeAndWait(() -> ok[0] = new SngpcLoginRT(null).isFinalizado("111.111.111-11", "rt@farmacia.com", "x"));
            // Clearing the list keeps the earlier messages out, so index 0 below is the second
            // call's first message.
            mensagens.clear();
            // A valid CPF with an e-mail that has no '@' must also fail, and the first message
            // must name the e-mail.
            SwingUtilities.invokeAndWait(() -> ok[1] = new SngpcLoginRT(null).isFinalizado("529.982.247-25", "rt-farmacia", "x"));
        } finally {
            // Cancelled in finally, so the timer stops even when a call fails.
            robo.cancel();
        }
        assertFalse(ok[0]);
        assertFalse(ok[1]);
        assertTrue(mensagens.get(0).contains("Email"), mensagens.toString());
    }

    @Test
    void relatoriosDoControle() throws Exception {
        SngpcImpressao impressao = new SngpcImpressao();
        // The reports open windows, so they run on the event thread. Checked exceptions are
        // wrapped because a Runnable cannot throw them, and invokeAndWait passes them back to the
        // test.
        SwingUtilities.invokeAndWait(() -> {
            try {
                impressao.relatorioInventarioAtual(1, "SIM");
                impressao.relatorioInventarioAtual(1, "NAO");
                impressao.relatorioInventarioCompleto(1, "NAO");
                impressao.relatorioHistoricoProduto(1, "NAO", "501");
                impressao.relatorioStatusDeTransmissao(1, inicio, fim);
                impressao.relatorioBMPO(1, inicio, fim, "B1", "NAO", "Sujeito a controle Especial");
                impressao.relatorioRMNR(1, inicio, fim, "Notificacao Azul");
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        int abertos = 0;
        // Counts the showing frames whose title contains LORLANEX and disposes of each one. Seven
        // report calls must leave exactly seven such windows.
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && w instanceof Frame && (((Frame) w).getTitle().contains("LORLANEX"))) {
                abertos++;
                w.dispose();
            }
        }
        assertEquals(7, abertos);
    }

    /** The hash sent with a file is the MD5 of the file's bytes, as the service computes it. */
    @Test
    void hashDoArquivoComAcentoEOMd5DoArquivo() throws Exception {
        String xml = "<nome>JOSÉ DA CONCEIÇÃO</nome>";
        byte[] arquivo = xml.getBytes(StandardCharsets.UTF_8);
        // %032x keeps leading zeros in the 32-digit hex MD5. Because the input is accented, the
        // hash must be taken over the UTF-8 bytes for the two sides to agree.
        assertEquals(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(arquivo))), SngpcFuncoes.getGeraHash(xml));
    }
}
