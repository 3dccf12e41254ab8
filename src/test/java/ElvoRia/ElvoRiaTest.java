package ElvoRia;

import CyroDor.SessaoTeste;

import Inicializacao.PrincipalTela;

import Pagamento.PagamentoDao;

import Receber.BaseFinanceiroTeste;
import Receber.RecebimentoTela;
import Receber.Receber_2;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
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
        BaseFinanceiroTeste.prepara();
    }

    @Test
    void livroCaixaTrazRecebimentosELancamentos() throws Exception {
        Receber_2 r = BaseFinanceiroTeste.conta(70.00, 3, "CAIXA1");
        RecebimentoTela tela = new RecebimentoTela(null);
        tela.setLista(new ArrayList<>(List.of(r)));
        tela.setValorInicial();
        tela.receber(new PagamentoDao().getPagamento(1), 70.00, 0);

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
        assertTrue(livro.stream().anyMatch(e -> e.getId_documento() == r.getId() && e.getCredito() == 70.00), livro.size() + "");

        new ElvoRiaImpressao().livrodeCaixa("1", "%", "%", "%", hoje, hoje, saldoAnterior);
        assertTrue(SessaoTeste.textos("CONTROLE_CAIXA_LIVRO_CAIXA").contains("FD-" + r.getId()));

        java.sql.ResultSet rs = new Conecxao.GenericDAO().pesquisar("select max(id) from elvoria");
        rs.next();
        new ElvoRiaDao().excluiElvoRia(rs.getInt(1));
        assertEquals("EX", new ElvoRiaDao().getElvoRia(rs.getInt(1)).getStatus());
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
        credito.setId_planocontas(BaseFinanceiroTeste.insere("insert into planocontas (ativo,categoria_conta,codigo,modo_conta,nome,tipo_conta) values (?,?,?,?,?,?)",
                "1", "RECEITA", "1.02", "A", "SERVICOS", "RECEITA"));
        credito.setId_talbevex(BaseFinanceiroTeste.idTalbeVex);
        new ElvoRiaDao().inserir(credito);

        // the grid is written to planocontas.pdf in the working folder, then opened
        File pdf = new File("planocontas.pdf");
        Timer robo = SessaoTeste.responde("" + LocalDate.now().getYear());
        try {
            SessaoTeste.menu(new PrincipalTela(), "Financeiro", "Controle de caixa").doClick();
            String texto = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1);
            assertTrue(texto.contains("SERVICOS") && texto.contains("47,38"), texto);
        } finally {
            robo.cancel();
            pdf.delete();
        }
    }
}
