/*
 * Covers accounts payable: banco() prepares the shared financial base and inserts one supplier.
 * conta() saves a bill due diasVencimento days from today and reads it back by document number,
 * with days, interest and corrected value filled. The test checks interest on an overdue bill,
 * pays it with baixar, checks the open list and runs two reports, closing each viewer by name.
 */
package Pagar;

import Receber.BaseFinanceiroTeste;

import java.time.LocalDate;
import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PagarTest {

    static int idFornecedor;

    @BeforeAll
    static void banco() throws Exception {
        BaseFinanceiroTeste.prepara();
        idFornecedor = BaseFinanceiroTeste.insere("insert into fornecedor (ativo,nome,razao_social,cnpj_cpf,id_empresa,id_cidade,id_estado,tipo) values (?,?,?,?,?,?,?,?)",
                "1", "DISTRIBUIDORA SUL", "DISTRIBUIDORA SUL LTDA", "11.444.777/0001-61", 1, 20, 20, "J");
    }

    /**
     * Reads the bill back by documento and takes the first match, so the documents passed in
     * should not repeat in the database.
     */
    static Pagar_2 conta(String documento, double valor, double juros, double multa, int diasVencimento) throws Exception {
        Pagar_2 p = new Pagar_2();
        p.setId_usuario(1);
        p.setId_empresa(1);
        p.setId_pagamento(1);
        p.setId_planocontas(BaseFinanceiroTeste.idPlanoContas);
        p.setId_fornecedor(idFornecedor);
        p.setId_talbevex(BaseFinanceiroTeste.idTalbeVex);
        p.setTipo("FP");
        p.setStatus("CA");
        p.setDocumento(documento);
        p.setLancamento(LocalDate.now().toString());
        p.setEmissao(LocalDate.now().toString());
        // A negative diasVencimento puts the due date in the past: -3 gives a bill three days
        // overdue.
        p.setVencimento(LocalDate.now().plusDays(diasVencimento).toString());
        p.setParcela("1/1");
        p.setValor_original(valor);
        p.setValor(valor);
        p.setJuros(juros);
        p.setMulta(multa);
        new PagarDao().inserir(p);
        return new PagarDao().getLista("p.documento = '" + documento + "'").get(0);
    }

    @Test
    void lancaPagaEListaContasAPagar() throws Exception {
        Pagar_2 vencida = conta("NF-100", 200.00, 1.0, 5.00, -3);
        Pagar_2 aVencer = conta("NF-101", 80.00, 1.0, 5.00, 10);
        // Overdue: 1 % a day of 200,00 for 3 days, plus the fine.
        assertEquals(-3, vencida.getDias());
        // 200.00 x 1 % x 3 days = 6.00; plus the 5.00 fine gives 211.00. The bill due in ten days
        // keeps its 80.00 with no interest or fine.
        assertEquals(6.00, vencida.getJurosParcela(), 0.001);
        assertEquals(211.00, vencida.getCorrigido(), 0.001);
        assertEquals(80.00, aVencer.getCorrigido(), 0.001);

        // Pays exactly the corrected value, so baixar closes the bill with status CP.
        vencida.setValor_pag(vencida.getCorrigido());
        vencida.setJuros_pag(vencida.getJurosParcela());
        vencida.setMulta_pag(5.00);
        vencida.setData_pag(LocalDate.now().toString());
        vencida.setHistorico("PAGO NO TESTE");
        new PagarDao().baixar(vencida);
        Pagar_2 paga = new PagarDao().getPagar(vencida.getId());
        assertEquals("CP", paga.getStatus());
        assertEquals(211.00, paga.getValor_pag(), 0.001);

        // Once paid, the bill leaves the open list of company 1 while the other stays.
        ArrayList<Pagar_2> abertas = new PagarDao().getLista(1);
        assertTrue(abertas.stream().anyMatch(p -> p.getId() == aVencer.getId()));
        assertTrue(abertas.stream().noneMatch(p -> p.getId() == vencida.getId()));

        PagarImpressao impressao = new PagarImpressao();
        impressao.receberRecebidoSintetica("p.id_fornecedor = " + idFornecedor + " order by p.vencimento");
        // Each viewer is looked up by the report name given and must be found and closed.
        assertTrue(BaseFinanceiroTeste.fechaVisualizador("PAGAR_LISTAGEM_SINTETICO"));
        impressao.receberRecibo(paga, "PAGAMENTO NF-100");
        assertTrue(BaseFinanceiroTeste.fechaVisualizador("C_PAGAR_RECIBO"));
    }
}
