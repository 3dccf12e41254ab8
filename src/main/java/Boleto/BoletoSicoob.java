/*
 * Builds a Bancoob (Sicoob) boleto with the jrimum Bopepo library from one receivable record. The
 * company and client are loaded by the ids in the receivable and become the cedente and sacado.
 * The bank account comes from the ContaBancariaLC settings. The caller's nosso número and a check
 * digit computed from it go into a Titulo, which is wrapped in a Boleto with printed instructions.
 * Each call queries the DAOs again, and the returned Boleto is only assembled here, not rendered.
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
import org.jrimum.bopepo.parametro.ParametroBancoob;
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
import org.jrimum.domkee.banco.TipoDeTitulo;
import org.jrimum.domkee.banco.Titulo;

public class BoletoSicoob {
    
    /**
     * Any lookup or parse failure in the steps below propagates out as an exception, so no partial
     * boleto is ever returned.
     */
    public Boleto sicoob (Receber_2 receber, ContaBancariaLC contaBancarialc, int nossoNumero) throws Exception
    {
        //monta Empresa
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
        // UnidadeFederativa.valueOf needs the stored UF text to match an enum constant name
        // exactly; anything else throws IllegalArgumentException.
        enderecoSac.setUF(UnidadeFederativa.valueOf(new MiraDexDao().getEstado(cliente.getId_estado()).getUf()));
        enderecoSac.setLocalidade(new MiraDexDao().getCidade(cliente.getId_cidade()).getNome());
        enderecoSac.setCep(new CEP(cliente.getCep()));
        enderecoSac.setBairro(cliente.getBairro());
        enderecoSac.setLogradouro(cliente.getEndereco());
        enderecoSac.setNumero(cliente.getNumero());
        //adiciona endereco ao sacado
        sacado.addEndereco(enderecoSac);
        //monta a Conta Bancaria
        ContaBancaria contaBancaria = new ContaBancaria(BancosSuportados.BANCOOB.create());
        // Splits the cedente code into the account number and a one-character digit. For example,
        // "12345" becomes account 1234 with digit "5". The code must have at least two characters,
        // and all but the last must be numeric.
        contaBancaria.setNumeroDaConta(new NumeroDaConta(new Integer(contaBancarialc.getCodigo_cedente().substring(0, (contaBancarialc.getCodigo_cedente().length() - 1))), contaBancarialc.getCodigo_cedente().substring((contaBancarialc.getCodigo_cedente().length() - 1), contaBancarialc.getCodigo_cedente().length())));
        // Carteira and agência are stored as strings and converted here, so non-numeric values
        // throw NumberFormatException.
        contaBancaria.setCarteira(new Carteira(new Integer(contaBancarialc.getCarteira())));
        contaBancaria.setAgencia(new Agencia(new Integer(contaBancarialc.getAgencia()), contaBancarialc.getDigito_agencia()));
        //monta o Titulo
        Titulo titulo = new Titulo(contaBancaria, sacado, cedente);
        // The document number has the form tipo-id/documento, so receivable 42 of type "R" with
        // document "NF10" gives "R-42/NF10".
        titulo.setNumeroDoDocumento(receber.getTipo() + "-" + receber.getId() + "/" + receber.getDocumento());
        titulo.setNossoNumero(Funcoes.formatoCodigo7(nossoNumero));
        // The check digit is computed over agência + the whole cedente code (digit included,
        // unlike the split above) formatted by formatoCodigo10 + the nosso número just stored. The
        // nosso número must therefore be set first.
        titulo.setDigitoDoNossoNumero(BoletoUtil.getDV11BancoSicoob(contaBancarialc.getAgencia()+Funcoes.formatoCodigo10(Integer.parseInt(contaBancarialc.getCodigo_cedente()))+titulo.getNossoNumero()));
        // The due date must arrive as yyyy-MM-dd text; any other layout throws ParseException.
        titulo.setDataDoVencimento(new SimpleDateFormat("yyyy-MM-dd").parse(receber.getVencimento()));
        // The document date is the moment of generation, not a date taken from the receivable.
        titulo.setDataDoDocumento(new Date());
        titulo.setTipoDeDocumento(TipoDeTitulo.DM_DUPLICATA_MERCANTIL);
        titulo.setAceite(Titulo.Aceite.A);
        titulo.setValor(BigDecimal.valueOf(receber.getCorrigido()));
        // The Bancoob parcel parameter is always 1, whatever the receivable's own parcel number
        // is.
        ParametrosBancariosMap parcela = new ParametrosBancariosMap(ParametroBancoob.NUMERO_DA_PARCELA, 1);
        titulo.setParametrosBancarios(parcela);
        //monta o Boleto
        Boleto boleto = new Boleto(titulo);
        boleto.setLocalPagamento("Pagável em qualquer banco até a data de vencimento");
        boleto.setInstrucaoAoSacado("");
        boleto.setInstrucao1(contaBancarialc.getInf_1());
        boleto.setInstrucao2(contaBancarialc.getInf_2());
        boleto.setInstrucao3(contaBancarialc.getInf_3());
        boleto.setInstrucao4(contaBancarialc.getInf_4());
        // Instructions 5 and 6 come from fields inf_7 and inf_8.
        boleto.setInstrucao5(contaBancarialc.getInf_7());
        boleto.setInstrucao6(contaBancarialc.getInf_8());
        //textos extras do boleto
        boleto.addTextosExtras("txtRsNumeroParcela", receber.getParcela());     
        
        return boleto;
    }
    
}
