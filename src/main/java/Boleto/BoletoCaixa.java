/*
 * Builds a Caixa Economica Federal boleto, with registered collection, for one receivable. Company
 * and client are loaded by the receivable's ids and mapped to cedente and sacado. The account is
 * keyed by the codigo cedente, and its check digit is computed here instead of read from the
 * record. The nosso numero needs no caller input: it is the receivable's own id zero-padded to
 * fifteen digits, and its check digit covers the carteira plus that number. Each call queries the
 * DAOs again and lets parse and lookup errors propagate.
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
import java.text.DecimalFormat;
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

public class BoletoCaixa {

    /**
     * Takes no nosso numero parameter, because the number is derived from beanReceber.getId().
     */
    public Boleto gerarBoleto(Receber_2 beanReceber, ContaBancariaLC beanCont) throws Exception {
        Empresa_2 empresa = new EmpresaDao().getEmpresa(beanReceber.getId_empresa());
        Cliente_2 cliente = new ClienteDao().getCliente(beanReceber.getId_cliente());
        // Cedente (nome e cnpj)
        Cedente cedente = new Cedente(empresa.getFantasia(), Funcoes.formataCpf_Cnpj(empresa.getCnpj()));

        // The carteira is parsed once as an int because it feeds both the Carteira and, as text,
        // the check-digit input below. Leading zeros are lost, so "01" becomes 1, and non-numeric
        // text throws NumberFormatException.
        int carteira = Integer.parseInt(beanCont.getCarteira());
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
        ContaBancaria conta = new ContaBancaria(BancosSuportados.CAIXA_ECONOMICA_FEDERAL.create());
        // numero da conta vem do codigo do cedente, com digito calculado
        conta.setNumeroDaConta(new NumeroDaConta(Integer.valueOf(Integer.parseInt(beanCont.getCodigo_cedente())), BoletoUtil.getDV11BancoCaixa(beanCont.getCodigo_cedente())));
        conta.setCarteira(new Carteira(Integer.valueOf(carteira), TipoDeCobranca.COM_REGISTRO));
        // The agencia must be numeric text; Integer.parseInt throws NumberFormatException
        // otherwise.
        conta.setAgencia(new Agencia(Integer.valueOf(Integer.parseInt(beanCont.getAgencia())), beanCont.getDigito_agencia()));

        // ----------------------------------------
        // Definicao do Titulo
        // ----------------------------------------
        Titulo titulo = new Titulo(conta, sacado, cedente);
        titulo.setNumeroDoDocumento(beanReceber.getTipo() + "-" + beanReceber.getId() + "/" + beanReceber.getDocumento());
        // Zero-pads the receivable id to 15 digits, e.g. id 42 gives "000000000000042"; an id
        // longer than 15 digits is printed in full.
        titulo.setNossoNumero(new DecimalFormat("000000000000000").format(beanReceber.getId()));
        // int plus String concatenates, so carteira 14 and the number above give
        // "14000000000000042" as the check-digit input. This must run after setNossoNumero.
        titulo.setDigitoDoNossoNumero(BoletoUtil.getDV11BancoCaixa(carteira + titulo.getNossoNumero()));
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
        boleto.setLocalPagamento("Pagável Preferencialmente nas Casas Lotéricas até o Valor Limite");
        // The instruction to the sacado is set to empty text. Instruction slots 5 and 6 take inf_7
        // and inf_8.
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
