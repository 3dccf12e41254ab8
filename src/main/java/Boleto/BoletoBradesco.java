/*
 * Builds a Bradesco boleto for one receivable from the company, client and bank-account records.
 * Company and client are loaded first by the receivable's ids. The company's name, raw CNPJ,
 * address and city are folded into one cedente name, while the client becomes the sacado, with an
 * address resolved through state and city lookups. The account uses the real account number. The
 * nosso numero comes from the caller, and its check digit also depends on the carteira. Every call
 * queries the DAOs afresh, and all failures propagate to the caller.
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
import org.jrimum.domkee.banco.TipoDeTitulo;
import org.jrimum.domkee.banco.Titulo;

public class BoletoBradesco {

    public Boleto bradsco(Receber_2 beanReceber, ContaBancariaLC beanCont, int nossoNumero) throws Exception {
        // The company must have a cidade loaded, because the cedente name below dereferences
        // empresa.getCidade().getNome() and a null city throws NullPointerException.
        Empresa_2 empresa = new EmpresaDao().getEmpresa(beanReceber.getId_empresa());
        Cliente_2 cliente = new ClienteDao().getCliente(beanReceber.getId_cliente());
        // Cedente (nome e cnpj)
        Cedente cedente = new Cedente(
                empresa.getFantasia() + " - "
                + empresa.getCnpj() + " - "
                + empresa.getEndereco() + ", "
                + empresa.getNumero() + " "
                + empresa.getBairro() + " - "
                + empresa.getCidade().getNome().toUpperCase(),
                Funcoes.formataCpf_Cnpj(empresa.getCnpj())
        );

        // ----------------------------------------
        // Cliente Sacado
        // ----------------------------------------
        Sacado sacado = new Sacado(cliente.getNome(), Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()));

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
        ContaBancaria conta = new ContaBancaria(BancosSuportados.BANCO_BRADESCO.create());
        // Conta, carteira and agencia go through new Integer, so each must be numeric text or
        // NumberFormatException is thrown; leading zeros are dropped.
        conta.setNumeroDaConta(new NumeroDaConta(new Integer(beanCont.getConta()), beanCont.getDigito_conta()));
        conta.setCarteira(new Carteira(new Integer(beanCont.getCarteira())));
        conta.setAgencia(new Agencia(new Integer(beanCont.getAgencia()), beanCont.getDigito_agencia()));

        // ----------------------------------------
        // Definicao do Titulo
        // ----------------------------------------
        Titulo titulo = new Titulo(conta, sacado, cedente);

        // The document number is tipo-id/documento, e.g. tipo "R", id 15 and documento "0042" give
        // "R-15/0042".
        titulo.setNumeroDoDocumento(beanReceber.getTipo() + "-" + beanReceber.getId() + "/" + beanReceber.getDocumento());

        // Here the nosso numero is only the formatted caller sequence, with no convenio prefix.
        // The check digit on the next line reads it back from the titulo together with the
        // carteira text, so these two lines must stay in this order.
        titulo.setNossoNumero(Funcoes.formatoCodigo11(nossoNumero));
        titulo.setDigitoDoNossoNumero(BoletoUtil.getDVBancoBradesco(titulo.getNossoNumero(), beanCont.getCarteira()));

        // Vencimento must be yyyy-MM-dd text or ParseException is thrown; the document date is the
        // time of generation.
        titulo.setDataDoVencimento(new SimpleDateFormat("yyyy-MM-dd").parse(beanReceber.getVencimento()));
        titulo.setDataDoDocumento(new Date());
        titulo.setTipoDeDocumento(TipoDeTitulo.DM_DUPLICATA_MERCANTIL);
        titulo.setAceite(Titulo.Aceite.N);

        titulo.setValor(BigDecimal.valueOf(beanReceber.getCorrigido()));

        // ----------------------------------------
        // Definicao do Boleto
        // ----------------------------------------
        Boleto boleto = new Boleto(titulo);
        boleto.setLocalPagamento("Pagável Preferencialmente na rede Bradesco ou no Bradesco Expresso.");

        // The instruction to the sacado is set to empty text. The six instruction lines take inf_1
        // to inf_4, then inf_7 and inf_8.
        boleto.setInstrucaoAoSacado("");
        boleto.setInstrucao1(beanCont.getInf_1());
        boleto.setInstrucao2(beanCont.getInf_2());
        boleto.setInstrucao3(beanCont.getInf_3());
        boleto.setInstrucao4(beanCont.getInf_4());
        boleto.setInstrucao5(beanCont.getInf_7());
        boleto.setInstrucao6(beanCont.getInf_8());

        return boleto;
    }
}
