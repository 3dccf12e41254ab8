/*
 * Builds a Santander payment slip for one receivable. It loads the company and client by the
 * receivable's ids and makes them beneficiary and payer, with the payer address resolved through
 * state and city lookups. It then sets up an account from the given bank settings and a title
 * carrying the document number, the padded own number with its check digit, due date and value.
 * Finally it wraps the title in a Boleto with the payment place and instruction lines. Any lookup,
 * parse or number-conversion failure propagates out of the method.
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
import org.jrimum.domkee.banco.TipoDeCobranca;
import org.jrimum.domkee.banco.TipoDeTitulo;
import org.jrimum.domkee.banco.Titulo;

public class BoletoSantander {
    /**
     * Preconditions: the receivable's company, client, state and city ids must resolve, its due
     * date must be yyyy-MM-dd, and the agency and beneficiary code must be numeric.
     */
    public Boleto santander(Receber_2 receber, ContaBancariaLC contaBancariaLC, int nossoNumero) throws Exception {
        Empresa_2 empresa = new EmpresaDao().getEmpresa(receber.getId_empresa());
        Cliente_2 cliente = new ClienteDao().getCliente(receber.getId_cliente());

        Cedente cedente = new Cedente(empresa.getFantasia(), Funcoes.formataCpf_Cnpj(empresa.getCnpj()));
        Sacado sacado = new Sacado(cliente.getNome(), Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()));

        Endereco enderecoSac = new Endereco();
        // Enum valueOf throws IllegalArgumentException when the UF text matches no constant name
        // exactly, and NullPointerException for null.
        enderecoSac.setUF(UnidadeFederativa.valueOf(new MiraDexDao().getEstado(cliente.getId_estado()).getUf()));
        enderecoSac.setLocalidade(new MiraDexDao().getCidade(cliente.getId_cidade()).getNome());
        enderecoSac.setCep(new CEP(cliente.getCep()));
        enderecoSac.setBairro(cliente.getBairro());
        enderecoSac.setLogradouro(cliente.getEndereco());
        enderecoSac.setNumero(cliente.getNumero());

        sacado.addEndereco(enderecoSac);

        ContaBancaria contaBancaria = new ContaBancaria(BancosSuportados.BANCO_SANTANDER.create());
        // new Integer throws NumberFormatException on non-digits. On the next line, a beneficiary
        // code "1234567" gives account 123456 with digit "7", while an empty code makes substring
        // throw.
        contaBancaria.setAgencia(new Agencia(new Integer(contaBancariaLC.getAgencia())));
        // the last character of the beneficiary code is the account check digit
        contaBancaria.setNumeroDaConta(new NumeroDaConta(new Integer(contaBancariaLC.getCodigo_beneficiario().substring(0, contaBancariaLC.getCodigo_beneficiario().length() - 1)), contaBancariaLC.getCodigo_beneficiario().substring(contaBancariaLC.getCodigo_beneficiario().length() - 1, contaBancariaLC.getCodigo_beneficiario().length())));
        // Portfolio 101 with registration is fixed here whatever the account settings hold.
        contaBancaria.setCarteira(new Carteira(101, TipoDeCobranca.COM_REGISTRO));

        Titulo titulo = new Titulo(contaBancaria, sacado, cedente);

        // With tipo "R", id 15 and documento "NF10" this yields "R-15/NF10".
        titulo.setNumeroDoDocumento(receber.getTipo() + "-" + receber.getId() + "/" + receber.getDocumento());
        titulo.setNossoNumero(Funcoes.formatoCodigo12(nossoNumero));
        // The check digit is computed from the same formatted string that is set as the own
        // number, so the two stay consistent.
        titulo.setDigitoDoNossoNumero(BoletoUtil.getDV11Santander(Funcoes.formatoCodigo12(nossoNumero)));
        // A default SimpleDateFormat is lenient, and text not matching the pattern throws
        // ParseException.
        titulo.setDataDoVencimento(new SimpleDateFormat("yyyy-MM-dd").parse(receber.getVencimento()));
        // The document date is the moment the slip is generated, not a date taken from the
        // receivable.
        titulo.setDataDoDocumento(new Date());
        titulo.setTipoDeDocumento(TipoDeTitulo.DM_DUPLICATA_MERCANTIL);
        titulo.setAceite(Titulo.Aceite.N);
        // BigDecimal.valueOf goes through Double.toString, so 10.1 becomes exactly 10.1 rather
        // than its long binary expansion.
        titulo.setValor(BigDecimal.valueOf(receber.getCorrigido()));
        titulo.setDesconto(BigDecimal.ZERO);
        titulo.setDeducao(BigDecimal.ZERO);
        titulo.setMora(BigDecimal.ZERO);
        titulo.setAcrecimo(BigDecimal.ZERO);
        titulo.setValorCobrado(BigDecimal.ZERO);

        Boleto boleto = new Boleto(titulo);
        boleto.setLocalPagamento("PAGÁVEL PREFERENCIALMENTE NO BANCO SANTANDER");
        boleto.setInstrucaoAoSacado("");
        boleto.setInstrucao1(contaBancariaLC.getInf_1());
        boleto.setInstrucao2(contaBancariaLC.getInf_2());
        boleto.setInstrucao3(contaBancariaLC.getInf_3());
        boleto.setInstrucao4(contaBancariaLC.getInf_4());
        // Slots 5 and 6 are filled from inf_7 and inf_8; getInf_5 and getInf_6 are not read by
        // this method.
        boleto.setInstrucao5(contaBancariaLC.getInf_7());
        boleto.setInstrucao6(contaBancariaLC.getInf_8());

        // The slip is returned in memory only; nothing is saved or rendered here.
        return boleto;
    }
}
