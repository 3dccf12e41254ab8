/*
 * Builds the receipt text in getCupom and sends it through imprimir. getCupom takes the header
 * from the session company in CyroDor_2 and each payment's name from PagamentoDao, one lookup per
 * payment. imprimir opens an ImpressoraCupom on the configured port for every call and turns any
 * failure, in building or in printing, into a logged error, an error dialog and a false result.
 */
package Venda;

import Cliente.Cliente_2;

import CyroDor.CyroDor_2;

import Empresa.Empresa_2;

import Impressora.ImpressoraCupom;

import Mensagens.MsgTelaErro;

import Pagamento.PagamentoDao;

import Recebimento.Recebimento_2;

import Util.Funcoes;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Prints the non-fiscal receipt of a sale (40 columns) on the sale printer of the PDV settings
 * (impressora_porta). The sale must carry its lines (getListaDet) and payments
 * (getListaRecebimento); only lines with status "OK" are printed, cancelled ones are left out.
 */
public class VendaImpressao {

    /**
     * One DAO is reused for every payment-name lookup in getCupom.
     */
    private final PagamentoDao pagamentoDao = new PagamentoDao();

    public VendaImpressao() {

    }

    /**
     * Returns true once the receipt was sent. Errors are shown to the user and give false.
     */
    public boolean imprimir(Venda_2 venda) {
        try {
            // The port is read from the PDV settings on each call, so a change there takes effect
            // on the next receipt.
            ImpressoraCupom print = new ImpressoraCupom(CyroDor_2.getConfigPdv().getImpressora_porta(), "1");
            print.imprimir2(getCupom(venda), false);
            return true;
        } catch (Exception ex) {
            Logger.getLogger(VendaImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "imprimir").setVisible(true);
        }
        return false;
    }

    /**
     * The receipt text: company header, sale number and date, client, lines, totals, payments and
     * change.
     */
    public String getCupom(Venda_2 venda) throws Exception {
        Empresa_2 empresa = CyroDor_2.getEmpresaSistema();
        String cupom = "";
        cupom += "----------------------------------------\n";
        cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 40) + "\n";
        cupom += Funcoes.centralizarTexto(empresa.getCnpj(), 40) + "\n";
        cupom += "----------------------------------------\n";
        cupom += "        *** SEM VALOR FISCAL ***        \n";
        // Sale number through formatoCodigo9 and the date and time through formataDataHoraBrasil,
        // centred in the 40 columns.
        cupom += Funcoes.centralizarTexto("VN:" + Funcoes.formatoCodigo9(venda.getId()) + " DH:" + Funcoes.formataDataHoraBrasil(venda.getData_hora()), 40) + "\n";
        Cliente_2 cliente = venda.getCliente();
        // A null client, and any client whose id is 1 or less, gets no CLIENTE line. The name is
        // cut or padded to 30 columns, so with the 9-character label the line fills 39.
        if (cliente != null && cliente.getId() > 1) {
            cupom += "CLIENTE: " + Funcoes.algLeft(cliente.getNome(), 30) + "\n";
        }
        cupom += "----------------------------------------\n";
        cupom += "ITEM DESCRICAO                          \n";
        cupom += "QTD       PRECO     DESC.          TOTAL\n";
        cupom += "----------------------------------------\n";
        for (VendaDet vd : venda.getListaDet()) {
            if (!"OK".equals(vd.getStatus())) {
                continue;
            }
            // Item number in 4 columns and product name in 34, which makes 38 of the 40.
            cupom += Funcoes.algLeft(vd.getItem(), 4) + Funcoes.algLeft(vd.getProduto().getNome(), 34) + "\n";
            // Four 9-wide columns make 36 characters. Quantity, price and discount are
            // left-aligned and the line total is right-aligned under TOTAL.
            cupom += Funcoes.algLeft(Funcoes.formatoQuantidade3(vd.getQuantidade()), 9)
                    + Funcoes.algLeft(Funcoes.formatoReal(vd.getPreco()), 9)
                    + Funcoes.algLeft(Funcoes.formatoReal(vd.getValor_desconto()), 9)
                    + Funcoes.algRight(Funcoes.formatoReal(vd.getSub_total()), 9) + "\n";
        }
        cupom += "----------------------------------------\n";
        // Each totals line is a 23-column right-aligned label plus a 15-column right-aligned
        // amount, 38 characters in all.
        cupom += Funcoes.algRight("TOTAL:", 23) + Funcoes.algRight(Funcoes.formatoReal(venda.getTotal()), 15) + "\n";
        // The discount and surcharge lines appear only when their value is non-zero.
        if (venda.getValor_desconto() != 0) {
            cupom += Funcoes.algRight("DESCONTO:", 23) + Funcoes.algRight(Funcoes.formatoReal(venda.getValor_desconto()), 15) + "\n";
        }
        if (venda.getValor_acrescimo() != 0) {
            cupom += Funcoes.algRight("ACRESCIMO:", 23) + Funcoes.algRight(Funcoes.formatoReal(venda.getValor_acrescimo()), 15) + "\n";
        }
        cupom += Funcoes.algRight("SUBTOTAL:", 23) + Funcoes.algRight(Funcoes.formatoReal(venda.getSub_total()), 15) + "\n";
        cupom += "----------------------------------------\n";
        cupom += "            P A G A M E N T O           \n";
        cupom += "----------------------------------------\n";
        // A sale with no payment list still prints the payment header, with no payment lines under
        // it.
        if (venda.getListaRecebimento() != null) {
            for (Recebimento_2 r : venda.getListaRecebimento()) {
                // Each payment triggers its own getPagamento call. An id that finds no payment
                // makes getNome fail, and imprimir then reports the error.
                cupom += Funcoes.algLeft(pagamentoDao.getPagamento(r.getId_pagamento()).getNome(), 23) + Funcoes.algRight(Funcoes.formatoReal(r.getValor()), 15) + "\n";
            }
        }
        // Change is printed only when it is above zero.
        if (venda.getValor_troco() > 0) {
            cupom += Funcoes.algRight("TROCO:", 23) + Funcoes.algRight(Funcoes.formatoReal(venda.getValor_troco()), 15) + "\n";
        }
        cupom += "----------------------------------------\n";
        cupom += "\n\n\n\n\n\n\n\n";
        return cupom;
    }
}
