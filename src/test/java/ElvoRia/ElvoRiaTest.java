package ElvoRia;

import Pagamento.PagamentoDao;

import Receber.BaseFinanceiroTeste;
import Receber.RecebimentoTela;
import Receber.Receber_2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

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
        assertTrue(BaseFinanceiroTeste.fechaVisualizador("CONTROLE_CAIXA_LIVRO_CAIXA"));

        java.sql.ResultSet rs = new Conecxao.GenericDAO().pesquisar("select max(id) from elvoria");
        rs.next();
        new ElvoRiaDao().excluiElvoRia(rs.getInt(1));
        assertEquals("EX", new ElvoRiaDao().getElvoRia(rs.getInt(1)).getStatus());
    }
}
