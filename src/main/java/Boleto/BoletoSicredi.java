/*
 * Builds a Sicredi boleto with the jrimum Bopepo library from one receivable record. It follows
 * the same path as the Sicoob builder: company and client lookup, address mapping, bank account,
 * Titulo and Boleto. The differences are that the account is identified by the beneficiary code,
 * the carteira is fixed, and the agency post is passed as a bank parameter. One string built from
 * agency, post, beneficiary and nosso número feeds the check digit, both on the Titulo and in the
 * nosso número text printed on the boleto.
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
import org.jrimum.bopepo.parametro.ParametroBancoSicredi;
import org.jrimum.domkee.pessoa.CEP;
import org.jrimum.domkee.pessoa.Endereco;
import org.jrimum.domkee.pessoa.UnidadeFederativa;
import org.jrimum.domkee.banco.ParametrosBancariosMap;
import org.jrimum.domkee.banco.Agencia;
import org.jrimum.domkee.banco.Carteira;
import org.jrimum.domkee.banco.Cedente;
import org.jrimum.domkee.banco.ContaBancaria;
import org.jrimum.domkee.banco.NumeroDaConta;
import org.jrimum.domkee.banco.Sacado;
import org.jrimum.domkee.banco.TipoDeCobranca;
import org.jrimum.domkee.banco.TipoDeTitulo;
import org.jrimum.domkee.banco.Titulo;

public class BoletoSicredi {
        
    public Boleto sicredi (Receber_2 receber, ContaBancariaLC contaBancarialc, int nossoNumero) throws Exception
    {
        //monta empresa
        EmpresaDao empresaDao = new EmpresaDao();
        Empresa_2 empresa = empresaDao.getEmpresa(receber.getId_empresa());
        //monta Cliente
        ClienteDao clienteDao = new ClienteDao();
        Cliente_2 cliente = clienteDao.getCliente(receber.getId_cliente());
        //monta o Cedente
        Cedente cedente = new Cedente(empresa.getFantasia(), Funcoes.formataCpf_Cnpj(empresa.getCnpj()));
        //monta o Sacado
        Sacado sacado = new Sacado(cliente.getNome(), Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()));
        //monta o endereço do Sacado
        Endereco enderecoSac = new Endereco();
        // valueOf throws if the stored UF text is not an exact UnidadeFederativa constant name.
        enderecoSac.setUF(UnidadeFederativa.valueOf(new MiraDexDao().getEstado(cliente.getId_estado()).getUf()));
        enderecoSac.setLocalidade(new MiraDexDao().getCidade(cliente.getId_cidade()).getNome());
        enderecoSac.setCep(new CEP(cliente.getCep()));
        enderecoSac.setBairro(cliente.getBairro());
        enderecoSac.setLogradouro(cliente.getEndereco());
        enderecoSac.setNumero(cliente.getNumero());
        //adiciona endereco ao sacado
        sacado.addEndereco(enderecoSac);
        //monta a Conta Bancaria
        ContaBancaria contaBancaria = new ContaBancaria(BancosSuportados.BANCO_SICREDI.create());
        // The beneficiary code must be purely numeric. It is used whole as the account number,
        // with no separate digit.
        contaBancaria.setNumeroDaConta(new NumeroDaConta(new Integer(contaBancarialc.getCodigo_beneficiario())));
        // Carteira 1 with registration is fixed here and is not read from the account settings.
        contaBancaria.setCarteira(new Carteira(new Integer("1"), TipoDeCobranca.COM_REGISTRO));
        contaBancaria.setAgencia(new Agencia(new Integer(contaBancarialc.getAgencia())));
        //monta o Titulo
        Titulo titulo = new Titulo(contaBancaria, sacado, cedente);
        titulo.setNumeroDoDocumento(receber.getTipo() + "-" + receber.getId() + "/" + receber.getDocumento());
        // The nosso número is formatted by formatoCodigo8 before it is stored. The concatenation
        // below reads it back from the Titulo, so this order matters.
        titulo.setNossoNumero(Funcoes.formatoCodigo8(nossoNumero));
        // Plain string concatenation of the stored fields, so any leading zeros in agência, post
        // or beneficiary stay in the digit input. Agência "0100", post "02", beneficiary "12345"
        // and a nosso número X give "01000212345" + X.
        String h = contaBancarialc.getAgencia() + contaBancarialc.getCodigo_postoagencia() + contaBancarialc.getCodigo_beneficiario() + titulo.getNossoNumero();
        titulo.setDigitoDoNossoNumero(BoletoUtil.getDV11BancoSicred(h));
        titulo.setDataDoVencimento(new SimpleDateFormat("yyyy-MM-dd").parse(receber.getVencimento()));
        titulo.setDataDoDocumento(new Date());
        titulo.setTipoDeDocumento(TipoDeTitulo.DM_DUPLICATA_MERCANTIL);
        // Aceite is N here, whereas the Sicoob builder uses A.
        titulo.setAceite(Titulo.Aceite.N);
        titulo.setValor(BigDecimal.valueOf(receber.getCorrigido()));
        // The post is parsed to an int for the bank parameter, so "02" becomes 2. The digit string
        // above still keeps "02".
        ParametrosBancariosMap postoBancario = new ParametrosBancariosMap(ParametroBancoSicredi.POSTO_DA_AGENCIA, Integer.parseInt(contaBancarialc.getCodigo_postoagencia()));
        titulo.setParametrosBancarios(postoBancario);
        //monta o Boleto
        Boleto boleto = new Boleto(titulo);
        boleto.setLocalPagamento("Preferencialmente em canais eletrônicos da sua instituição financeira");
        boleto.setInstrucaoAoSacado("");
        boleto.setInstrucao1(contaBancarialc.getInf_1());
        boleto.setInstrucao2(contaBancarialc.getInf_2());
        boleto.setInstrucao3(contaBancarialc.getInf_3());
        boleto.setInstrucao4(contaBancarialc.getInf_4());
        boleto.setInstrucao5(contaBancarialc.getInf_7());
        boleto.setInstrucao6(contaBancarialc.getInf_8());
        //textos extras do boleto
        boleto.addTextosExtras("txtRsNossoNumero", anoAtual()+"/1"+Funcoes.formatoCodigo5(nossoNumero)+"-"+BoletoUtil.getDV11BancoSicred(h));
        // The same text goes into a second template field so both boleto sections print identical
        // values.
        boleto.addTextosExtras("txtFcNossoNumero", anoAtual()+"/1"+Funcoes.formatoCodigo5(nossoNumero)+"-"+BoletoUtil.getDV11BancoSicred(h));
        boleto.addTextosExtras("txtRsNumeroParcela", receber.getParcela());     
        
        return boleto;
    }    
    
    /**
     * Returns the two-digit current year in the JVM's default time zone. It is read at each call,
     * so the two printed fields could differ only if a call straddles a year change.
     */
    private String anoAtual() {
        SimpleDateFormat out = new SimpleDateFormat("yy");
        return out.format(new Date());
    }
    
}
