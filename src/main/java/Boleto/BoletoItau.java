/*
 * Builds an Itau boleto for one receivable from its company, client and bank-account records. The
 * sacado name is upper-cased, and the sacado's address is resolved through state and city lookups.
 * The account uses the real account number with its digit, and the agencia without one. The
 * caller's sequence number becomes the nosso numero, whose check digit is computed from agencia,
 * conta, carteira and that number. After the Boleto is built, the carteira/nosso numero-digit text
 * is written into two extra fields; they read the titulo's values, so they must come last.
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

public class BoletoItau {

    /**
     * Nothing is cached: each call repeats the company, client, state and city lookups and returns
     * a new Boleto.
     */
    public Boleto bancoItau(Receber_2 beanReceber, ContaBancariaLC beanCont, int nossoNumero) throws Exception {
        Empresa_2 empresa = new EmpresaDao().getEmpresa(beanReceber.getId_empresa());
        // Cedente (nome e cnpj)
        Cedente cedente = new Cedente(empresa.getFantasia(), Funcoes.formataCpf_Cnpj(empresa.getCnpj()));

        // ----------------------------------------
        // Cliente Sacado
        // ----------------------------------------
        Cliente_2 cliente = new ClienteDao().getCliente(beanReceber.getId_cliente());
        Sacado sacado = new Sacado(cliente.getNome().toUpperCase(), Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()));

        // Endereco do sacado
        Endereco enderecoSac = new org.jrimum.domkee.pessoa.Endereco();
        // The state's UF text must match a UnidadeFederativa constant name, or valueOf throws
        // IllegalArgumentException.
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
        ContaBancaria conta = new ContaBancaria(BancosSuportados.BANCO_ITAU.create());
        conta.setNumeroDaConta(new NumeroDaConta(new Integer(beanCont.getConta()), beanCont.getDigito_conta()));
        // The agencia is built without a digit, so the bean's digito_agencia is not read for this
        // bank. Like conta and carteira, it must be numeric text for new Integer.
        conta.setAgencia(new Agencia(new Integer(beanCont.getAgencia())));
        conta.setCarteira(new Carteira(new Integer(beanCont.getCarteira())));

        // ----------------------------------------
        // Definicao do Titulo
        // ----------------------------------------
        Titulo titulo = new Titulo(conta, sacado, cedente,
                new SacadorAvalista("")// sacadorAvalista
        );

        // The document number is tipo-id/documento, e.g. tipo "R", id 15 and documento "0042" give
        // "R-15/0042".
        titulo.setNumeroDoDocumento(beanReceber.getTipo() + "-" + beanReceber.getId() + "/" + beanReceber.getDocumento());

        // The check digit below recomputes formatoCodigo8(nossoNumero) instead of reading the
        // titulo, so both calls must stay in step if the format changes.
        titulo.setNossoNumero(Funcoes.formatoCodigo8(nossoNumero));
        titulo.setDigitoDoNossoNumero(BoletoUtil.getDV10BancoItau(beanCont.getAgencia(), beanCont.getConta(), beanCont.getCarteira(), Funcoes.formatoCodigo8(nossoNumero)));

        // Vencimento must be yyyy-MM-dd text or ParseException is thrown; the document date is the
        // time of generation.
        titulo.setDataDoVencimento(new SimpleDateFormat("yyyy-MM-dd").parse(beanReceber.getVencimento()));
        titulo.setDataDoDocumento(new Date());
        // This class uses the DMI duplicata type, where the other boleto classes here use
        // DM_DUPLICATA_MERCANTIL.
        titulo.setTipoDeDocumento(TipoDeTitulo.DMI_DUPLICATA_MERCANTIL_PARA_INDICACAO);
        titulo.setAceite(Titulo.Aceite.N);
        titulo.setValor(BigDecimal.valueOf(beanReceber.getCorrigido()));

        // ----------------------------------------
        // Definicao do Boleto
        // ----------------------------------------
        Boleto boleto = new Boleto(titulo);
        boleto.setLocalPagamento("ATÉ O VENCIMENTO PAGUE PREFERENCIALMENTE NO ITAÚ");

        // Instruction slots 1 to 4 take inf_1 to inf_4, and slots 5 and 6 take inf_7 and inf_8.
        boleto.setInstrucao1(beanCont.getInf_1());
        boleto.setInstrucao2(beanCont.getInf_2());
        boleto.setInstrucao3(beanCont.getInf_3());
        boleto.setInstrucao4(beanCont.getInf_4());
        boleto.setInstrucao5(beanCont.getInf_7());
        boleto.setInstrucao6(beanCont.getInf_8());

        // Both txtRsNossoNumero and txtFcNossoNumero get carteira/nossoNumero-digit, e.g. carteira
        // "109", nosso numero N and digit 3 give "109/N-3". Both read the titulo, so they must
        // follow the digit being set.
        boleto.addTextosExtras("txtRsNossoNumero", beanCont.getCarteira() + "/" + titulo.getNossoNumero() + "-" + titulo.getDigitoDoNossoNumero());
        boleto.addTextosExtras("txtFcNossoNumero", beanCont.getCarteira() + "/" + titulo.getNossoNumero() + "-" + titulo.getDigitoDoNossoNumero());

        return boleto;
    }
}
