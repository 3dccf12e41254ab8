/*
 * Checks that money movements from several sources reach the cash book: account receipts, PDV
 * sales, entry payables and manual ElvoRia entries must show in ElvoRiaTempDao.getListaTab1, move
 * the opening balance from getSaldoAcumulado, and appear in the printed book or in the PDF the
 * Financeiro menu writes. BaseFinanceiroTeste.prepara runs once, so every test adds rows to one
 * shared database. For that reason the assertions look for their own row with anyMatch, or compare
 * the balance before and after one insert, instead of checking totals.
 */
package ElvoRia;

import Conecxao.ConexaoConfig;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import Inicializacao.PrincipalTela;

import Pagamento.PagamentoDao;

import Pagar.PagarDao;
import Pagar.Pagar_2;

import Receber.BaseFinanceiroTeste;
import Receber.RecebimentoTela;
import Receber.Receber_2;

import Recebimento.Recebimento_2;

import Venda.VendaDao;
import Venda.Venda_2;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ElvoRiaTest {

    @BeforeAll
    static void banco() throws Exception {
        // Runs once for the whole class, before any test touches the database.
        BaseFinanceiroTeste.prepara();
    }

    @Test
    void livroCaixaTrazRecebimentosELancamentos() throws Exception {
        // A 70.00 account is received for its full 70.00 through the receiving screen, so the book
        // must show a 70.00 credit tied to that account's id.
        Receber_2 r = BaseFinanceiroTeste.conta(70.00, 3, "CAIXA1");
        RecebimentoTela tela = new RecebimentoTela(null);
        tela.setLista(new ArrayList<>(List.of(r)));
        tela.setValorInicial();
        tela.receber(new PagamentoDao().getPagamento(1), 70.00, 0);

        // A manual 15.00 entry dated today is added beside the receipt; it is excluded again at
        // the end of the test.
        ElvoRia lancamento = new ElvoRia();
        lancamento.setDocumento("DEP-1");
        lancamento.setData_hora(LocalDate.now() + " 09:00:00");
        lancamento.setData_operacao(LocalDate.now().toString());
        lancamento.setValor(15.00);
        lancamento.setHistorico("TARIFA");
        lancamento.setTipo("D");
        lancamento.setStatus("OK");
        lancamento.setTipo_doc("LC");
        lancamento.setId_empresa(1);
        lancamento.setId_usuario(1);
        lancamento.setId_planocontas(BaseFinanceiroTeste.idPlanoContas);
        lancamento.setId_talbevex(BaseFinanceiroTeste.idTalbeVex);
        new ElvoRiaDao().inserir(lancamento);

        String hoje = LocalDate.now().toString();
        ElvoRiaTempDao dao = new ElvoRiaTempDao();
        // The opening balance is read first: it rebuilds the work table the report reads.
        double saldoAnterior = dao.getSaldoAcumulado("1", hoje);
        ArrayList<ElvoRiaTemp> livro = dao.getListaTab1("%", "%", "%", hoje, hoje);
        // The failure message is only the list size, enough to tell an empty book from a missing
        // row.
        assertTrue(livro.stream().anyMatch(e -> e.getId_documento() == r.getId() && e.getCredito() == 70.00), livro.size() + "");

        new ElvoRiaImpressao().livrodeCaixa("1", "%", "%", "%", hoje, hoje, saldoAnterior);
        // The printed book names the receipt as FD- followed by the account id, which is how the
        // receipt is found in the report's text.
        assertTrue(SessaoTeste.textos("CONTROLE_CAIXA_LIVRO_CAIXA").contains("FD-" + r.getId()));

        // max(id) is taken as the entry inserted above, which holds while no other row is added to
        // elvoria in between.
        java.sql.ResultSet rs = new Conecxao.GenericDAO().pesquisar("select max(id) from elvoria");
        rs.next();
        new ElvoRiaDao().excluiElvoRia(rs.getInt(1));
        // Excluding marks the row with status EX instead of removing it: getElvoRia still finds
        // the same id afterwards.
        assertEquals("EX", new ElvoRiaDao().getElvoRia(rs.getInt(1)).getStatus());
    }

    /**
     * On the plans and the account the start ships: a PDV sale paid in cash is listed, and a stock
     * entry's payable paid the day before the period counts in the opening balance.
     */
    @Test
    void vendaDoPdvEPagarDeEntradaNasContasDoInicio() throws Exception {
        String hoje = LocalDate.now().toString();
        Venda_2 venda = new Venda_2();
        venda.setData_hora(hoje + " 10:15:00");
        venda.setId_empresa(1);
        venda.setId_usuario(1);
        venda.setId_cliente(1);
        venda.setCliente(new Cliente.ClienteDao().getCliente(1));
        venda.setStatus("VN");
        // as the PDV's payment screen fills it
        Recebimento_2 dinheiro = new Recebimento_2();
        dinheiro.setId_pagamento(1);
        dinheiro.setPagamento(new PagamentoDao().getPagamento(1));
        // Zero installments, one cash payment of 42.90 and an empty item list are what
        // inserirVenda gets here, and the FV line checked below must come from them.
        dinheiro.setNumero_parcelas("0");
        dinheiro.setValor(42.90);
        new VendaDao().inserirVenda(venda, new ArrayList<>(), new ArrayList<>(List.of(dinheiro)));
        ElvoRiaTempDao dao = new ElvoRiaTempDao();
        ArrayList<ElvoRiaTemp> livro = dao.getListaTab1("1", "%", "%", hoje, hoje);
        assertTrue(livro.stream().anyMatch(e -> "FV".equals(e.getTipo_documento()) && e.getCredito() == 42.90
                && "1.01 VENDAS".equals(e.getPlano_contas()) && "CAIXA".equals(e.getConta_movimento())), livro.size() + "");

        // The balance is read before the payable exists, so the assertion measures the payable's
        // effect alone.
        double saldo = dao.getSaldoAcumulado("1", hoje);
        String ontem = LocalDate.now().minusDays(1).toString();
        Pagar_2 p = new Pagar_2();
        p.setId_empresa(1);
        p.setId_usuario(1);
        p.setId_pagamento(46);
        p.setId_planocontas(109);
        // The payable takes its id_talbevex from payment 46's own record, so both carry the same
        // value.
        p.setId_talbevex(new PagamentoDao().getPagamento(46).getId_talbevex());
        p.setTipo("FE");
        p.setStatus("CP");
        // Launch, due and payment dates are all yesterday: a movement before the period's first
        // day lowers today's opening balance by its whole 150.50.
        p.setLancamento(ontem);
        p.setVencimento(ontem);
        p.setValor_original(150.50);
        p.setValor(150.50);
        p.setValor_pag(150.50);
        p.setData_pag(ontem);
        new PagarDao().inserir(p);
        // The 0.001 delta absorbs double rounding; a balance of 100.00 must read 100.00 - 150.50 =
        // -50.50 within a thousandth.
        assertEquals(saldo - 150.50, dao.getSaldoAcumulado("1", hoje), 0.001);
    }

    /**
     * A manual debit entered today for an operation of the day before counts in the opening
     * balance of today's cash book, which lists entries by their operation date.
     */
    @Test
    void lancamentoDoDiaAnteriorEntraNoSaldoAnterior() throws Exception {
        String hoje = LocalDate.now().toString();
        ElvoRiaTempDao dao = new ElvoRiaTempDao();
        // Read first, so the difference afterwards is the new 20.00 alone.
        double saldo = dao.getSaldoAcumulado("1", hoje);
        ElvoRia debito = new ElvoRia();
        debito.setDocumento("DEB-1");
        debito.setData_hora(hoje + " 09:00:00");
        // data_hora stays today while data_operacao is yesterday, so the 20.00 drop asserted below
        // shows which of the two dates the balance follows.
        debito.setData_operacao(LocalDate.now().minusDays(1).toString());
        debito.setValor(20.00);
        debito.setHistorico("ALUGUEL");
        debito.setTipo("DEBITO");
        debito.setStatus("OK");
        debito.setTipo_doc("LC");
        debito.setId_empresa(1);
        debito.setId_usuario(1);
        debito.setId_planocontas(BaseFinanceiroTeste.idPlanoContas);
        debito.setId_talbevex(BaseFinanceiroTeste.idTalbeVex);
        new ElvoRiaDao().inserir(debito);
        assertEquals(saldo - 20.00, dao.getSaldoAcumulado("1", hoje), 0.001);
    }

    /**
     * Another station's load starts by dropping the work table on its own connection: the cash book
     * loaded here still reads its rows.
     */
    @Test
    void livroCaixaNaoPerdeLinhasPelaCargaDeOutraEstacao() throws Exception {
        Receber_2 r = BaseFinanceiroTeste.conta(61.00, 3, "ESTACAO1");
        RecebimentoTela tela = new RecebimentoTela(null);
        tela.setLista(new ArrayList<>(List.of(r)));
        tela.setValorInicial();
        tela.receber(new PagamentoDao().getPagamento(1), 61.00, 0);
        String hoje = LocalDate.now().toString();
        // Loads the work table on the application's own connection before the other session drops
        // it.
        new ElvoRiaTempDao().getListaTab1("1", "%", "%", hoje, hoje);
        ConexaoConfig cfg = CyroDor_2.getConexaoConfig();
        // A second connection opened straight through DriverManager with the application's host,
        // port, database and credentials acts as the other station; try-with-resources closes it
        // right after the drop.
        try (Connection outra = DriverManager.getConnection("jdbc:mariadb://" + cfg.getHost() + ":" + cfg.getPorta() + "/" + cfg.getBanco(), cfg.getUsuario(), cfg.getSenha());
                Statement st = outra.createStatement()) {
            st.execute("DROP TABLE  IF  EXISTS elvoriaTemp;");
        }
        // The opening balance is passed as 0, since only the receipt's line is checked here.
        new ElvoRiaImpressao().livrodeCaixa("1", "%", "%", "%", hoje, hoje, 0);
        assertTrue(SessaoTeste.textos("CONTROLE_CAIXA_LIVRO_CAIXA").contains("FD-" + r.getId()));
    }

    @Test
    void controleDeCaixaPeloMenu() throws Exception {
        ElvoRia credito = new ElvoRia();
        credito.setDocumento("CRED-1");
        credito.setData_hora(LocalDate.now() + " 09:00:00");
        credito.setData_operacao(LocalDate.now().toString());
        credito.setValor(47.38);
        credito.setHistorico("SERVICO");
        credito.setTipo("CREDITO");
        credito.setStatus("OK");
        credito.setTipo_doc("LC");
        credito.setId_empresa(1);
        credito.setId_usuario(1);
        // A new plan of accounts, code 1.02 named SERVICOS, is inserted and its returned id used,
        // so the PDF check can look for that name.
        credito.setId_planocontas(BaseFinanceiroTeste.insere("insert into planocontas (ativo,categoria_conta,codigo,modo_conta,nome,tipo_conta) values (?,?,?,?,?,?)",
                "1", "RECEITA", "1.02", "A", "SERVICOS", "RECEITA"));
        credito.setId_talbevex(BaseFinanceiroTeste.idTalbeVex);
        new ElvoRiaDao().inserir(credito);

        // the grid is written to planocontas.pdf in the working folder, then opened
        File pdf = new File("planocontas.pdf");
        // The Timer from SessaoTeste.responde answers with the current year as text; it is
        // cancelled in finally even when the menu action or the assertion fails.
        Timer robo = SessaoTeste.responde("" + LocalDate.now().getYear());
        try {
            SessaoTeste.menu(new PrincipalTela(), "Financeiro", "Controle de caixa").doClick();
            // Only page 1 of the PDF is read, so the entry must be printed there.
            String texto = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1);
            // The amount is printed with a decimal comma, 47.38 as 47,38; on failure the whole
            // page text is reported.
            assertTrue(texto.contains("SERVICOS") && texto.contains("47,38"), texto);
        } finally {
            robo.cancel();
            // The PDF is deleted so a later run cannot pass by reading this run's file.
            pdf.delete();
        }
    }
}
