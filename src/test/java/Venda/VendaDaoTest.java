package Venda;

import Cliente.ClienteDao;

import Configuracao.ConfigDao;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import Empresa.Empresa_2;

import Pagamento.PagamentoDao;

import Produto.ProdutoDao;

import Recebimento.Recebimento_2;

import SyteBex.SyteBex_2;

import Conecxao.GenericDAO;

import java.sql.ResultSet;
import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A PDV sale paid in cash with change: header, lines and the cash entry are recorded in one go,
 * the cancelled line moves no stock, and the receipt lists the sold lines, the payment and the
 * change.
 */
class VendaDaoTest {

    private static final String BANCO = "lc_test_venda";

    @BeforeAll
    static void banco() throws Exception {
        SessaoTeste.cria(BANCO);
        GenericDAO dao = new GenericDAO();
        dao.executarSql("insert into produto (id, nome, id_unidade, preco_venda, ativo) values (1001, 'ARROZ 5KG', 1, 25.90, '1'), (1002, 'FEIJAO 1KG', 1, 7.49, '1')");
        Empresa_2 empresa = new Empresa_2();
        empresa.setId(1);
        empresa.setFantasia("EMPRESA TESTE");
        empresa.setCnpj("11.222.333/0001-81");
        CyroDor_2.setEmpresaSistema(empresa);
        CyroDor_2.setConfig(new ConfigDao().getConfig());
    }

    private static VendaDet linha(String item, int produto, double preco, double quantidade, double descontoPercentual, String status) throws Exception {
        VendaDet det = new VendaDet();
        det.setItem(item);
        det.setId_produto(produto);
        det.setProduto(new ProdutoDao().getProdutoC(produto));
        det.setPreco(preco);
        det.setQuantidade(quantidade);
        det.setTotal(preco * quantidade);
        det.setDesc_forma("%");
        det.setDesconto(descontoPercentual);
        det.setValor_desconto(Math.round(preco * quantidade * descontoPercentual) / 100.0);
        det.setSub_total(det.getTotal() - det.getValor_desconto());
        det.setTipo_preco("1");
        det.setStatus(status);
        return det;
    }

    @Test
    void vendaEmDinheiroComTroco() throws Exception {
        ArrayList<VendaDet> lista = new ArrayList<>();
        lista.add(linha("001", 1001, 25.90, 2, 0, "OK"));
        lista.add(linha("002", 1002, 7.49, 3, 3, "OK"));
        lista.add(linha("003", 1002, 7.49, 1, 0, "CL"));
        double subTotal = lista.get(0).getSub_total() + lista.get(1).getSub_total();

        Venda_2 venda = new Venda_2();
        venda.setData_hora("2026-12-12 14:00:00");
        venda.setId_empresa(1);
        venda.setId_caixa(1);
        venda.setId_operador(1);
        venda.setId_usuario(1);
        venda.setId_cliente(1);
        venda.setCliente(new ClienteDao().getCliente(1));
        venda.setStatus("VN");
        venda.setEmissor("NF");
        venda.setId_sytebex(11);
        venda.setSyteBex(new SyteBex_2());
        venda.setTotal(subTotal);
        venda.setSub_total(subTotal);
        venda.setValor_recadado(100);
        venda.setValor_troco(100 - subTotal);
        venda.setListaDet(lista);

        ArrayList<Recebimento_2> pagamentos = new ArrayList<>();
        Recebimento_2 dinheiro = new Recebimento_2();
        dinheiro.setId_empresa(1);
        dinheiro.setId_caixa(1);
        dinheiro.setId_usuario(1);
        dinheiro.setId_pagamento(1);
        dinheiro.setPagamento(new PagamentoDao().getPagamento(1));
        dinheiro.setNumero_parcelas("0");
        dinheiro.setTipo("VN");
        dinheiro.setValor_original(subTotal);
        dinheiro.setValor(subTotal);
        dinheiro.setTroco(100 - subTotal);
        pagamentos.add(dinheiro);
        venda.setListaRecebimento(pagamentos);

        new VendaDao().inserirVenda(venda, lista, pagamentos);
        assertTrue(venda.getId() > 0);

        GenericDAO dao = new GenericDAO();
        ResultSet rs = dao.pesquisar("select sub_total, valor_troco from venda where id = " + venda.getId());
        assertTrue(rs.next());
        assertEquals(73.60, rs.getDouble(1), 0.001);
        assertEquals(26.40, rs.getDouble(2), 0.001);
        rs = dao.pesquisar("select count(*) from vendadet where id_venda = " + venda.getId());
        rs.next();
        assertEquals(3, rs.getInt(1));
        rs = dao.pesquisar("select count(*), sum(quantidade) from estoque where id_controle = " + venda.getId());
        rs.next();
        assertEquals(2, rs.getInt(1));
        assertEquals(5, rs.getDouble(2), 0.001);
        rs = dao.pesquisar("select valor from recebimento where tipo = 'VN' and id_controle = " + venda.getId());
        assertTrue(rs.next());
        assertEquals(73.60, rs.getDouble(1), 0.001);

        String cupom = new VendaImpressao().getCupom(venda);
        assertTrue(cupom.contains("ARROZ 5KG"));
        assertTrue(cupom.contains("0,67"));
        assertTrue(cupom.contains("DINHEIRO"));
        assertTrue(cupom.contains("26,40"));
        assertFalse(cupom.contains("003  FEIJAO"));
    }
}
