/*
 * Checks receivable titles end to end on a database prepared once by
 * BaseFinanceiroTeste.prepara(). It creates a title in three installments through
 * ReceberTelaDetalhes and prints its carnê, shows a PDV cash sale in ReceberTela, and checks how
 * installments are split. It also checks interest and fine on overdue titles, partial and whole
 * receipts through RecebimentoTela, and the printing of receipts, promissory notes and duplicatas.
 * Screens that raise dialogs run while a SessaoTeste.robo Timer answers them and collects their
 * texts. Its results are read back through ReceberDao, the recebimento table or the printer port,
 * which is redirected to a temporary file.
 */
package Receber;

import Conecxao.GenericDAO;

import CyroDor.SessaoTeste;

import Inicializacao.PrincipalTela;

import Pagamento.PagamentoDao;

import java.sql.ResultSet;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ReceberTest {

    @BeforeAll
    static void banco() throws Exception {
        // Runs once for the class, and every test builds on the client and accounts it prepares.
        BaseFinanceiroTeste.prepara();
    }

    @Test
    void novaContaEmTresParcelasPelaTela() throws Exception {
        // Built with no parent, so the test drives the screen without a main window.
        ReceberTelaDetalhes tela = new ReceberTelaDetalhes(null);
        tela.setCliente(new Cliente.ClienteDao().getCliente(BaseFinanceiroTeste.idCliente));
        // The document holds a number (the carnê reads it as one): letters typed are left out.
        campo(tela, "jtf_documento").setText("NF-103");
        campo(tela, "jtf_valor").setText("300,01");
        campo(tela, "jtf_parcelas").setText("3");
        // A mistake the screen checks: no due date. The warning is closed and nothing is saved.
        List<String> avisos = new CopyOnWriteArrayList<>();
        SessaoTeste.robo(avisos, w -> { });
        ((JButton) SessaoTeste.campo(tela, "jb_salvar")).doClick();
        // The first save has no due date, so the screen stays open and nothing is written.
        assertFalse(tela.isFinalizado());
        // Written in the dd/MM/yyyy form that the screen parses.
        campo(tela, "jtf_vencimento").setText(LocalDate.now().plusDays(30).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        ((JButton) SessaoTeste.campo(tela, "jb_salvar")).doClick();
        assertTrue(tela.isFinalizado());
        assertTrue(avisos.stream().anyMatch(a -> a.contains("Data de vencimento inválida")), avisos.toString());

        // The argument is a where fragment for the query; the document is matched as '103' because
        // the letters of NF-103 were dropped.
        ArrayList<Receber_2> parcelas = new ReceberDao().getListaReceber("r.documento = '103' order by r.parcela");
        assertEquals(3, parcelas.size());
        assertEquals(Arrays.asList("1/3", "2/3", "3/3"), Arrays.asList(parcelas.get(0).getParcela(), parcelas.get(1).getParcela(), parcelas.get(2).getParcela()));
        assertEquals(100.00, parcelas.get(0).getValor_original(), 0.001);
        assertEquals(100.01, parcelas.get(2).getValor_original(), 0.001);
        // Installments fall a month apart from the typed date, so the third is 30 days plus 2
        // months away, stored as yyyy-MM-dd.
        assertEquals(LocalDate.now().plusDays(30).plusMonths(2).toString(), parcelas.get(2).getVencimento());

        // The carnê "Simples" of the three prints their document number on the printer's port.
        java.io.File porta = java.io.File.createTempFile("carne", ".prn");
        CyroDor.CyroDor_2.getConfigPdv().setImpressora_porta(porta.getPath());
        // The ids of installments 1 and 3 go in as one comma-separated string.
        new DalvoFen.CarneTela(null, parcelas.get(0).getId() + "," + parcelas.get(2).getId()).carneSimples();
        // Read as ISO-8859-1, and the document is printed zero-padded to six digits.
        assertTrue(new String(java.nio.file.Files.readAllBytes(porta.toPath()), "ISO-8859-1").contains("000103"));
    }

    @Test
    void vendaAVistaDoPdvEntraNasContasAReceber() throws Exception {
        // A cash sale saved as the PDV saves it, dated with its time.
        Venda.Venda_2 venda = new Venda.Venda_2();
        // A date followed by a time, as the PDV stores data_hora.
        venda.setData_hora(LocalDate.now() + " 16:44:06");
        venda.setId_empresa(1);
        venda.setId_usuario(1);
        venda.setId_cliente(BaseFinanceiroTeste.idCliente);
        venda.setCliente(new Cliente.ClienteDao().getCliente(BaseFinanceiroTeste.idCliente));
        venda.setStatus("VN");
        Recebimento.Recebimento_2 dinheiro = new Recebimento.Recebimento_2();
        dinheiro.setId_pagamento(1);
        dinheiro.setNumero_parcelas("0");
        dinheiro.setValor(30.00);
        new Venda.VendaDao().inserirVenda(venda, new ArrayList<>(), new ArrayList<>(List.of(dinheiro)));

        // Financeiro > Contas a receber lists its title first, due the sale's day.
        java.util.Timer robo = SessaoTeste.robo(SessaoTeste.MENSAGENS, w -> { });
        // The table is filled when ReceberTela is built, so robo runs only while it is constructed
        // and answers any dialog it opens.
        javax.swing.JTable tabela = SessaoTeste.campo(new ReceberTela(), "jTable1");
        robo.cancel();
        // Column 1 ends with "/" followed by the sale id and a space, and column 4 is the due
        // date, the sale's own day.
        assertTrue(tabela.getRowCount() > 0 && tabela.getValueAt(0, 1).toString().endsWith("/" + venda.getId() + " "), SessaoTeste.MENSAGENS.toString());
        assertEquals(LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")), tabela.getValueAt(0, 4));
    }

    @Test
    void divisaoDasParcelasPoeOsCentavosNaUltima() {
        Receber_2 modelo = new Receber_2();
        // 100.00 / 3 gives 33.33 for each installment, and the last takes the remainder: 100.00 −
        // 66.66 = 33.34.
        ArrayList<Receber_2> p = ReceberTelaDetalhes.getParcelas(modelo, 100.00, 3, LocalDate.of(2026, 1, 31));
        assertEquals(33.33, p.get(0).getValor_original(), 0.001);
        assertEquals(33.34, p.get(2).getValor_original(), 0.001);
        // January 31 plus one month falls on the last day of February, because
        // LocalDate.plusMonths clamps the day.
        assertEquals("2026-02-28", p.get(1).getVencimento());
        assertEquals(1, ReceberTelaDetalhes.getParcelas(modelo, 50, 1, LocalDate.of(2026, 1, 1)).size());
    }

    @Test
    void contaVencidaTemJurosDiariosEMulta() throws Exception {
        // The second argument is days from today to the due date, so −10 is ten days overdue. 3.30
        // of interest over 10 days is 0.33 a day on 100.00, the fine is 2.00, and the corrected
        // total is 105.30.
        Receber_2 r = BaseFinanceiroTeste.conta(100.00, -10, "JUROS");
        assertEquals(3.30, r.getJuros(), 0.001);
        assertEquals(2.00, r.getMulta(), 0.001);
        assertEquals(105.30, r.getCorrigido(), 0.001);
        // Due in five days, so there is no interest and the corrected total equals the original.
        Receber_2 emDia = BaseFinanceiroTeste.conta(100.00, 5, "EMDIA");
        assertEquals(0, emDia.getJuros(), 0.001);
        assertEquals(100.00, emDia.getCorrigido(), 0.001);
    }

    @Test
    void recebeUmaEmParteEOutraInteiraComJurosEDesconto() throws Exception {
        Receber_2 parte = BaseFinanceiroTeste.conta(100.00, -10, "PARTE");
        Receber_2 inteira = BaseFinanceiroTeste.conta(100.00, -10, "INTEIRA");
        RecebimentoTela tela = new RecebimentoTela(null);

        // Part: 50,00 of 105,30 pays the interest and the fine first, then 44,70 of principal.
        tela.setLista(new ArrayList<>(List.of(parte)));
        tela.setValorInicial();
        // receber returns the change, which is 0 when the payment does not exceed what is due.
        assertEquals(0, tela.receber(new PagamentoDao().getPagamento(1), 50.00, 0), 0.001);
        Receber_2 depois = new ReceberDao().getListaReceber("r.id = " + parte.getId()).get(0);
        // Still open after a partial payment: 105.30 − 50.00 leaves 55.30 corrected.
        assertEquals("CA", depois.getStatus());
        assertEquals(3.30, depois.getJuros_rec(), 0.001);
        assertEquals(2.00, depois.getMulta_rec(), 0.001);
        assertEquals(55.30, depois.getCorrigido(), 0.001);
        // The payment row is linked to the title through id_controle, and abatido keeps only the
        // principal part: 50.00 − 3.30 − 2.00 = 44.70.
        ResultSet rs = new GenericDAO().pesquisar("select valor, juros, multa, abatido from recebimento where id_controle = " + parte.getId());
        assertTrue(rs.next());
        assertEquals(44.70, rs.getDouble("abatido"), 0.001);

        // Whole, with 5,30 discount: 100,00 closes 105,30.
        tela.setLista(new ArrayList<>(List.of(inteira)));
        tela.setValorInicial();
        // 100.00 paid plus 5.30 discount covers the 105.30 due, so the title closes as CR.
        assertEquals(0, tela.receber(new PagamentoDao().getPagamento(1), 100.00, 5.30), 0.001);
        Receber_2 fechada = new ReceberDao().getListaReceber("r.id = " + inteira.getId()).get(0);
        assertEquals("CR", fechada.getStatus());
        assertEquals(100.00, fechada.getValor_rec(), 0.001);
        assertEquals(5.30, fechada.getValor_desconto(), 0.001);

        // The rest of the part one, paid with more than due, gives change.
        tela.setLista(new ArrayList<>(List.of(depois)));
        tela.setValorInicial();
        // 60.00 against 55.30 returns 4.70 in change, and the title closes.
        assertEquals(4.70, tela.receber(new PagamentoDao().getPagamento(1), 60.00, 0), 0.001);
        assertEquals("CR", new ReceberDao().getListaReceber("r.id = " + parte.getId()).get(0).getStatus());
    }

    @Test
    void imprimeReciboPromissoriaEDuplicata() throws Exception {
        ArrayList<Receber_2> lista = new ArrayList<>(List.of(BaseFinanceiroTeste.conta(80.00, 20, "IMPRIME")));
        ReceberImpressao impressao = new ReceberImpressao();
        // Each of the three printouts opens its own viewer, and the loop below must find and close
        // each one by its report title.
        impressao.receberRecibo2(lista, "REF. TESTE");
        impressao.notaPromissoriaA4(lista, "OBS");
        impressao.duplicataMercantil(lista);
        for (String titulo : new String[]{"C_RECEBER_RECIBO", "RECEBER_NOTA_PROMISSORIA", "RECEBER_DUPLICATA_MERCANTIL"}) {
            assertTrue(BaseFinanceiroTeste.fechaVisualizador(titulo), titulo);
        }
    }

    @Test
    void vendaESeusPagamentosPeloMenu() throws Exception {
        SessaoTeste.sql("insert into venda (id, id_empresa, id_cliente, id_usuario, id_caixa, data_hora, status, sub_total) values (9001, 1, ?, 1, 1, now(), 'VN', 47.38)", BaseFinanceiroTeste.idCliente);
        SessaoTeste.sql("insert into produto (id, nome, id_categoria) values (71, 'ARROZ 5KG', 1)");
        // 2.5 × 18.952 = 47.38, the same as the sale subtotal and the payment row inserted next.
        SessaoTeste.sql("insert into vendadet (id_venda, id_produto, quantidade, preco, sub_total, status) values (9001, 71, 2.5, 18.952, 47.38, 'OK')");
        SessaoTeste.sql("insert into recebimento (id_controle, tipo, id_pagamento, valor, numero_parcelas, id_empresa) values (9001, 'VN', 1, 47.38, '0', 1)");
        // Answers the screen's input dialog with the sale number 9001.
        Timer robo = SessaoTeste.responde("9001");
        try {
            SessaoTeste.menu(new PrincipalTela(), "Relatórios", "Financeiro", "Venda e seus pagamentos").doClick();
        } finally {
            robo.cancel();
        }
        List<String> textos = SessaoTeste.textos("SAIDA_VISUALIZAR_RECEBER");
        // The viewer must show the quantity 2,5, the total 47,38, and a payment line "DINHEIRO
        // 47,38" built from the recebimento row.
        assertTrue(textos.contains("2,5") && textos.contains("47,38") && textos.stream().anyMatch(t -> t.contains("DINHEIRO    47,38")), textos.toString());
    }

    /**
     * A title of the client received today, reprinted (F10) from the client's titles at the PDV
     * before any reversal lookup: the receipt lists the title with its payment.
     */
    @Test
    void reimprimeReciboDoTituloRecebido() throws Exception {
        SessaoTeste.sql("insert into pagamento (id, ativo, nome, pode_vercredito) values (48, '0', 'CREDIARIO', 'S')");
        SessaoTeste.sql("insert into cliente (id, ativo, nome, tipo, id_cidade, id_estado) values (11, '1', 'MARIA ROCHA', 'F', 20, 20)");
        // insere returns the new title's id, which the payment row and the printed "id/REIMP" line
        // both use.
        int titulo = BaseFinanceiroTeste.insere("insert into receber (id_empresa, id_cliente, id_pagamento, tipo, status, documento, parcela, emissao, vencimento, data_rec, valor_original, valor_rec) values (1, 11, 48, 'FV', 'CR', 'REIMP', '1/1', curdate(), curdate(), curdate(), 40, 40)");
        SessaoTeste.sql("insert into recebimento (id_empresa, id_caixa, id_usuario, id_pagamento, tipo, id_controle, valor_original, valor, data_hora) values (1, 1, 1, 1, 'FV', ?, 40, 40, now())", titulo);
        java.io.File porta = java.io.File.createTempFile("recibo", ".prn");
        // A receipt-roll printer writing to a temporary file, with one copy of the title receipt,
        // so the file holds exactly what F10 printed.
        CyroDor.CyroDor_2.getConfigPdv().setImpressora_tipo("BOBINA");
        CyroDor.CyroDor_2.getConfigPdv().setImpressora_modelo("Epson TM-20");
        CyroDor.CyroDor_2.getConfigPdv().setImpressora_porta(porta.getPath());
        CyroDor.CyroDor_2.getConfig().setPdv_comp_rec_titulo_numero_vias(1);
        ReceberTelaSimples tela = new ReceberTelaSimples(null);
        tela.setTipoCaixa("VN");
        tela.setCliente(new Cliente.ClienteDao().getCliente(11));
        javax.swing.JTable titulos = SessaoTeste.campo(tela, "jTable1");
        List<String> avisos = new CopyOnWriteArrayList<>();
        Timer robo = SessaoTeste.robo(avisos, w -> { });
        try {
            // On the event thread, row 0 is ticked in the first column and then F10 is pressed on
            // the table.
            SessaoTeste.naTela(() -> {
                titulos.setValueAt(true, 0, 0);
                SessaoTeste.tecla(titulos, java.awt.event.KeyEvent.VK_F10);
            });
        } finally {
            robo.cancel();
        }
        String impresso = new String(java.nio.file.Files.readAllBytes(porta.toPath()), "ISO-8859-1");
        // The dialog texts are included in the failure message, so a refused reprint shows why.
        assertTrue(impresso.contains(titulo + "/REIMP") && impresso.contains("40,00"), avisos + impresso);
    }

    /**
     * Returns SessaoTeste.campo's result as a JTextField, so the calls above can use setText on it
     * directly.
     */
    private static JTextField campo(Object o, String nome) throws Exception {
        return SessaoTeste.campo(o, nome);
    }
}
