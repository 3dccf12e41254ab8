/*
 * Gathers many lists of records, plus a timezone string, into one JAXB root object that marshals
 * to a Tabelas XML document. Field access binds every public field directly, each list under its
 * own wrapper element with one child element per entry, so the getters and setters only give Java
 * callers a second way to reach the same lists. A caller fills the lists, through the setters or
 * the public fields, then passes the object to a JAXB marshaller; unmarshalling a Tabelas document
 * fills the same fields.
 */
package RensaNo;

import Categoria.CategoriaSub;
import Categoria.Categoria_2;

import Cest.Cest_2;

import Cfop.Cfop_2;

import Cliente.Cliente_2;

import Cst.Cst_2;

import Empresa.Empresa_2;

import Estoque.EstoqueSaldo;

import Fabricante.Fabricante_2;

import Fornecedor.Fornecedor_2;

import IxviNo.IxviNo_2;

import LocalEstoque.LocalEstoque_2;

import Ncm.Ncm_2;

import Pagamento.Pagamento_2;

import Pagar.Pagar_2;

import Produto.Produto_2;

import Receber.Receber_2;

import Unidade.Unidade_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB needs a no-argument constructor to build this class when unmarshalling, and the implicit
 * default constructor provides it.
 */
@XmlRootElement(name = "Tabelas")
@XmlAccessorType(XmlAccessType.FIELD)

public class EstruturaExportacao {
    
    /**
     * Has no initializer, so it stays null until set, and JAXB writes no timezone element for a
     * null value.
     */
    @XmlElement(name = "timezone")
    public String timezone;
  
                    
    /**
     * Each list starts as an empty ArrayList so entries can be added at once; an empty list still
     * writes its wrapper, such as an empty Categorias element, while a list set to null leaves the
     * wrapper out.
     */
    @XmlElementWrapper(name = "Categorias")
    @XmlElement(name = "categoria")
    public List<Categoria_2> categorias = new ArrayList<>();
    
    @XmlElementWrapper(name = "Subcategorias")
    @XmlElement(name = "subcategoria")
    public List<CategoriaSub> subcategorias = new ArrayList<>();
    
    @XmlElementWrapper(name = "Fabricantes")
    @XmlElement(name = "fabricante")
    public List<Fabricante_2> fabricantes = new ArrayList<>();
    
    @XmlElementWrapper(name = "Unidades")
    @XmlElement(name = "unidade")
    public List<Unidade_2> unidades = new ArrayList<>();
    
    @XmlElementWrapper(name = "Fornecedores")
    @XmlElement(name = "fornecedor")
    public List<Fornecedor_2> fornecedores = new ArrayList<>();
    
    @XmlElementWrapper(name = "NCMs")
    @XmlElement(name = "ncm")
    public List<Ncm_2> ncms = new ArrayList<>();
    
    @XmlElementWrapper(name = "CESTs")
    @XmlElement(name = "cest")
    public List<Cest_2> cests = new ArrayList<>();
    
    @XmlElementWrapper(name = "CFOPs")
    @XmlElement(name = "cfop")
    public List<Cfop_2> cfops = new ArrayList<>();
    
    @XmlElementWrapper(name = "CSTs")
    @XmlElement(name = "cst")
    public List<Cst_2> csts = new ArrayList<>();
    
    /**
     * Wrapper, child tag, field and accessor names all differ here: the XML uses GruposTributacao
     * and ixviNo, while Java callers use gruposTributacao or getIxviNoLista.
     */
    @XmlElementWrapper(name = "GruposTributacao")
    @XmlElement(name = "ixviNo")
    public List<IxviNo_2> gruposTributacao = new ArrayList<>();
    
    @XmlElementWrapper(name = "Produtos")
    @XmlElement(name = "produto")
    public List<Produto_2> produtos = new ArrayList<>();
    
    @XmlElementWrapper(name = "EstoqueSaldo")
    @XmlElement(name = "estoqueSaldo")
    public List<EstoqueSaldo> estoqueSaldo = new ArrayList<>();
    
    @XmlElementWrapper(name = "Cliente")
    @XmlElement(name = "cliente")
    public List<Cliente_2> cliente = new ArrayList<>();
    
    @XmlElementWrapper(name = "LocalEstoque")
    @XmlElement(name = "localEstoque")
    public List<LocalEstoque_2> localEstoque = new ArrayList<>();
    
    @XmlElementWrapper(name = "Empresa")
    @XmlElement(name = "empresa")
    public List<Empresa_2> empresa = new ArrayList<>();

    /**
     * Entries are written with the child tag pagameno as given, and only children with that exact
     * tag are read back into this list.
     */
    @XmlElementWrapper(name = "Pagamento")
    @XmlElement(name = "pagameno")
    public List<Pagamento_2> pagamento = new ArrayList<>();
    
    @XmlElementWrapper(name = "Receber")
    @XmlElement(name = "receber")
    public List<Receber_2> receber = new ArrayList<>();
    
    @XmlElementWrapper(name = "Pagar")
    @XmlElement(name = "pagar")
    public List<Pagar_2> pagar = new ArrayList<>();


 
    
//getters and setters...................

    public List<Categoria_2> getCategoriaLista() {
       // With FIELD access these accessors take no part in binding, so their Lista names add no
       // elements and cause no duplicates in the XML.
       return categorias;
    }

    public void setCategoriaLista(List<Categoria_2> categoriaLista) {
       // Replaces the whole list with the caller's own reference, so later changes to that list
       // show up in the export, and passing null drops the Categorias wrapper.
       this.categorias = categoriaLista;
    }

    public List<CategoriaSub> getSubcategoriaLista() {
        return subcategorias;
    }

    public void setSubcategoriaLista(List<CategoriaSub> subcategoriaLista) {
        this.subcategorias = subcategoriaLista;
    }

    public List<Fabricante_2> getFabricanteLista() {
        return fabricantes;
    }

    public void setFabricanteLista(List<Fabricante_2> fabricanteLista) {
        this.fabricantes = fabricanteLista;
    }

    public List<Unidade_2> getUnidadeLista() {
        return unidades;
    }

    public void setUnidadeLista(List<Unidade_2> unidadeLista) {
        this.unidades = unidadeLista;
    }

    public List<Fornecedor_2> getFornecedorLista() {
        return fornecedores;
    }

    public void setFornecedorLista(List<Fornecedor_2> fornecedorLista) {
        this.fornecedores = fornecedorLista;
    }

    public List<Ncm_2> getNcmLista() {
        return ncms;
    }

    public void setNcmLista(List<Ncm_2> ncmLista) {
        this.ncms = ncmLista;
    }

    public List<Cest_2> getCestLista() {
        return cests;
    }

    public void setCestLista(List<Cest_2> cestLista) {
        this.cests = cestLista;
    }

    public List<Cfop_2> getCfopLista() {
        return cfops;
    }

    public void setCfopLista(List<Cfop_2> cfopLista) {
        this.cfops = cfopLista;
    }

    public List<Cst_2> getCstLista() {
        return csts;
    }

    public void setCstLista(List<Cst_2> cstLista) {
        this.csts = cstLista;
    }

    public List<IxviNo_2> getIxviNoLista() {
        return gruposTributacao;
    }

    public void setIxviNoLista(List<IxviNo_2> ixviNoLista) {
        this.gruposTributacao = ixviNoLista;
    }

    public List<Produto_2> getProdutoLista() {
        return produtos;
    }

    public void setProdutoLista(List<Produto_2> produtoLista) {
        this.produtos = produtoLista;
    }

     public List<EstoqueSaldo> getEstoqueSaldoLista() {
        return estoqueSaldo;
    }

    public void setEstoqueSaldoLista(List<EstoqueSaldo> produtoLista) {
        this.estoqueSaldo = produtoLista;
    }
    
     public List<Cliente_2> getClienteLista() {
        return cliente;
    }

    public void setClienteLista(List<Cliente_2> clienteLista) {
        this.cliente = clienteLista;
    }
    
     public List<LocalEstoque_2> getLocalEstoqueLista() {
        return localEstoque;
    }

    public void setLocalEstoqueLista(List<LocalEstoque_2> localEstoqueLista) {
        this.localEstoque = localEstoqueLista;
    }
    
     public List<Empresa_2> getEmpresaLista() {
        return empresa;
    }

    public void setEmpresaLista(List<Empresa_2> empresaLista) {
        this.empresa = empresaLista;
    }
    

    public List<Pagamento_2> getPagamentoLista() {
        return pagamento;
    }

    public void setPagamentoLista(List<Pagamento_2> pagamentoLista) {
        this.pagamento = pagamentoLista;
    }
    
    public List<Pagar_2> getPagarLista() {
        return pagar;
    }

    public void setPagarLista(List<Pagar_2> pagar) {
        // Like the other setters, keeps the given list itself rather than a copy.
        this.pagar = pagar;
    }

    public List<Receber_2> getReceberLista() {
        return receber;
    }

    public void setReceberLista(List<Receber_2> receber) {
        this.receber = receber;
    }
   

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        // The string is stored and written exactly as given; nothing here checks that it names a
        // real time zone.
        this.timezone = timezone;
    }
    
    
  
}
