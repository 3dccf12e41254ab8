/*
 * Builds a Banco do Brasil boleto for one receivable. It loads the issuing company and the paying
 * client by the receivable's ids and maps them to the library's Cedente and Sacado. It then
 * describes the bank account from the ContaBancariaLC bean, fills a Titulo and wraps it in a
 * Boleto with the payment place and instruction lines. The caller supplies the sequence number,
 * which is prefixed with the account's convenio to form the nosso numero. Nothing is kept between
 * calls: every call queries the DAOs again, and any lookup, parse or number-conversion failure
 * propagates through the throws clause.
 */
package Boleto;

import Cliente.ClienteDao;
import Cliente.Cliente_2;

import ContaBancaria.ContaBancariaLC;

import Empresa.EmpresaDao;
import Empresa.Empresa_2;

import MiraDex.MiraDexDao;

import Receber.Receber_2;

import Util.Funcoes;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jrimum.bopepo.BancosSuportados;
import org.jrimum.bopepo.Boleto;
import org.jrimum.domkee.pessoa.CEP;
import org.jrimum.domkee.pessoa.Endereco;
import org.jrimum.domkee.pessoa.UnidadeFederativa;
import org.jrimum.domkee.banco.Agencia;
import org.jrimum.domkee.banco.Carteira;
import org.jrimum.domkee.banco.Cedente;
import org.jrimum.domkee.banco.ContaBancaria;
import org.jrimum.domkee.banco.NumeroDaConta;
import org.jrimum.domkee.banco.Sacado;
import org.jrimum.domkee.banco.SacadorAvalista;
import org.jrimum.domkee.banco.TipoDeTitulo;
import org.jrimum.domkee.banco.Titulo;

public class BoletoBBrasil {

    /**
     * Returns a fully populated Boleto but neither renders nor stores it; that is left to the
     * caller.
     */
    public Boleto bancoBrasil(Receber_2 beanReceber, ContaBancariaLC beanCont, int nossoNumero) throws Exception {
        Empresa_2 empresa = new EmpresaDao().getEmpresa(beanReceber.getId_empresa());
        Cedente cedente = new Cedente(empresa.getFantasia(), Funcoes.formataCpf_Cnpj(empresa.getCnpj()));

        // ----------------------------------------
        // Cliente Sacado
        // ----------------------------------------
        Cliente_2 cliente = new ClienteDao().getCliente(beanReceber.getId_cliente());
        Sacado sacado = new Sacado(cliente.getNome().toUpperCase(), Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()));

        // Endereco do sacado
        Endereco enderecoSac = new org.jrimum.domkee.pessoa.Endereco();
        // UnidadeFederativa.valueOf needs the state's UF text to match an enum constant name
        // exactly, otherwise it throws IllegalArgumentException; a null UF throws
        // NullPointerException.
        enderecoSac.setUF(UnidadeFederativa.valueOf(new MiraDexDao().getEstado(cliente.getId_estado()).getUf()));
        enderecoSac.setLocalidade(new MiraDexDao().getCidade(cliente.getId_cidade()).getNome());
        enderecoSac.setCep(new CEP(cliente.getCep()));
        enderecoSac.setBairro(cliente.getBairro());
        enderecoSac.setLogradouro(cliente.getEndereco());
        enderecoSac.setNumero(cliente.getNumero());
        sacado.addEndereco(enderecoSac);

        // ----------------------------------------
        // Conta Bancaria
        // ----------------------------------------
        ContaBancaria conta = new ContaBancaria(BancosSuportados.BANCO_DO_BRASIL.create());
        // numero da conta vem do convenio
        conta.setNumeroDaConta(new NumeroDaConta(new Integer(beanCont.getConvenio()), beanCont.getDigito_conta()));
        // new Integer on the agencia, and above on the convenio, throws NumberFormatException for
        // blank or non-numeric text, and drops any leading zeros.
        conta.setAgencia(new Agencia(new Integer(beanCont.getAgencia()), beanCont.getDigito_agencia()));
        conta.setCarteira(new Carteira(new Integer(beanCont.getCarteira())));

        // ----------------------------------------
        // Definicao do Titulo
        // ----------------------------------------
        Titulo titulo = new Titulo(conta, sacado, cedente, new SacadorAvalista("")/*
                 * sacadorAvalista
                 */);
        // The document number is tipo-id/documento, e.g. tipo "R", id 15 and documento "0042" give
        // "R-15/0042".
        titulo.setNumeroDoDocumento(beanReceber.getTipo() + "-" + beanReceber.getId() + "/" + beanReceber.getDocumento());

        // The nosso numero is the convenio text followed by the formatted sequence number. The
        // check digit on the next line reads it back from the titulo, so this set must come first.
        titulo.setNossoNumero(beanCont.getConvenio() + Funcoes.formatoCodigo10(nossoNumero));
        titulo.setDigitoDoNossoNumero(BoletoUtil.getDV11BancoBrasil(titulo.getNossoNumero()));
        // Vencimento must be yyyy-MM-dd text or parse throws ParseException; the document date is
        // the moment of generation.
        titulo.setDataDoVencimento(new SimpleDateFormat("yyyy-MM-dd").parse(beanReceber.getVencimento()));
        titulo.setDataDoDocumento(new Date());
        titulo.setTipoDeDocumento(TipoDeTitulo.DM_DUPLICATA_MERCANTIL);
        titulo.setAceite(Titulo.Aceite.N);
        titulo.setValor(BigDecimal.valueOf(beanReceber.getCorrigido()));

        // ----------------------------------------
        // Definicao do Boleto
        // ----------------------------------------
        Boleto boleto = new Boleto(titulo);
        boleto.setLocalPagamento("PAGÁVEL EM QUALQUER BANCO ATÉ O VENCIMENTO");
        boleto.setInstrucao1(beanCont.getInf_1());
        boleto.setInstrucao2(beanCont.getInf_2());
        boleto.setInstrucao3(beanCont.getInf_3());
        boleto.setInstrucao4(beanCont.getInf_4());
        // Instruction slots 5 and 6 take inf_7 and inf_8; inf_5 and inf_6 are not read here.
        boleto.setInstrucao5(beanCont.getInf_7());
        boleto.setInstrucao6(beanCont.getInf_8());

        // The account number above holds the convenio, so this extra text puts the real
        // agencia-digit / conta-digit into the txtFcAgenciaCodigoCedente field, e.g. agencia 1234,
        // digit 5, conta 67890, digit 1 give "1234-5 / 67890-1".
        boleto.addTextosExtras("txtFcAgenciaCodigoCedente",
                beanCont.getAgencia() + "-" + beanCont.getDigito_agencia() + " / " + beanCont.getConta() + "-" + beanCont.getDigito_conta());

        return boleto;

    }

}
