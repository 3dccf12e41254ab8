/*
 * Stores and reads sales-force orders and customers in the forcavendapedido, forcavendapedidodet,
 * forcavendapedidorec and forcavendacliente tables. inserir writes one order header, then its
 * detail lines, then its installments, with auto-commit turned off and a rollback on failure. The
 * child rows take their parent key from the id that the header step sets on the order object.
 * Reads build objects column by column. getBrilaLiaPedidoC also fills in customer, product,
 * payment and renmeFen objects through the four helper DAO fields. Other methods list rows by
 * status or by a datahora_acao range, update status columns, and report the highest id_fv or
 * id_fvc for a company and schemadb.
 */
package BrilaLia;

import Cliente.ClienteDao;

import Conecxao.GenericDAO;

import Pagamento.PagamentoDao;

import RenmeFen.RenmeFenDao;

import Produto.ProdutoDao;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class BrilaLiaDao extends GenericDAO {
    
    /**
     * These helper DAOs are used only by the read path of getBrilaLiaPedidoC and its two private
     * list loaders, to attach the related customer, product, payment and renmeFen objects. Each
     * helper is created once per BrilaLiaDao instance.
     */
    private ClienteDao clienteDao = new ClienteDao();
    private ProdutoDao produtoDao = new ProdutoDao();
    private PagamentoDao pagamentoDao = new PagamentoDao();
    private RenmeFenDao renmeFenDao = new RenmeFenDao();
    
    /**
     * Saves a whole order: the header, then every detail line, then every installment. Auto-commit
     * is switched off first so the three steps form one transaction on com. The private insert
     * methods join that transaction only if getConnection hands them this same connection. Any
     * exception triggers a rollback and is rethrown as a plain Exception, so callers never see the
     * original exception type.
     */
    public void inserir(BrilaLiaPedido brilaLiaPedido) throws Exception {
        Connection com = this.getConnection();
        com.setAutoCommit(false);
        try {
            // Assigns brilaLiaPedido's id. inseriPedidoDet and inseriPedidoRec read that id, so
            // neither may run before this call.
            inseriPedido(brilaLiaPedido); 
            
            // Runs one insert per element of the detail list. An empty list adds no detail rows,
            // and the header insert still stands.
            inseriPedidoDet(brilaLiaPedido);
            
            // Runs last. Each installment row, like each detail row, points at the header id that
            // inseriPedido set.
            inseriPedidoRec(brilaLiaPedido);
            
        } catch (Exception ex) {
            ex.printStackTrace();
            // Undoes whatever already ran on com. For example, if the third of five detail inserts
            // fails, the header and the first two detail rows are discarded and no installment is
            // written.
            com.rollback();
            // Only the cause's message text is carried over, appended with no separator, and the
            // cause is not chained. Its stack trace is printed just above instead.
            throw new Exception("Rollback ativado, esta transação será desfeita" + ex.getMessage());
        } finally {
            // re-enabling auto-commit commits the pending transaction
            com.setAutoCommit(true);
        }
    }
    
    /**
     * Inserts the order header with 20 bound values. The id column is not in the list, so it is
     * not written here, and the header's id is only known after the read-back at the end of this
     * method.
     */
    private void inseriPedido(BrilaLiaPedido brilaLiaPedido) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement(
                                "insert into forcavendapedido (id_fv,id_empresa,id_cliente,id_usuario,id_usuario_acao,versaoApp,schemadb,status,datahora,datahora_acao,total,desconto,valor_desconto,valor_desconto_renmefen,acrescimo,valor_acrescimo,valor_acrescimo_renmefen,subtotal,observacao,historico) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
                
                // Parameter indexes 1 to 20 must follow the column list order exactly. Adding a
                // column means changing the list, the placeholder count and every index after the
                // insertion point.
                stmt.setInt(1, brilaLiaPedido.getId_fv());
                stmt.setInt(2, brilaLiaPedido.getId_empresa());
                stmt.setInt(3, brilaLiaPedido.getId_cliente());
                stmt.setInt(4, brilaLiaPedido.getId_usuario());
                stmt.setInt(5, brilaLiaPedido.getId_usuario_acao());
                
                stmt.setString(6, brilaLiaPedido.getVersaoApp());
                stmt.setString(7, brilaLiaPedido.getSchemadb());
                stmt.setString(8, brilaLiaPedido.getStatus());
                // Dates are bound as plain strings, so the stored text is whatever format the
                // caller put in the object.
                stmt.setString(9, brilaLiaPedido.getDatahora());
                stmt.setString(10, brilaLiaPedido.getDatahora_acao());
                
                stmt.setDouble(11, brilaLiaPedido.getTotal());
                stmt.setDouble(12, brilaLiaPedido.getDesconto());
                stmt.setDouble(13, brilaLiaPedido.getValor_desconto());
                stmt.setDouble(14, brilaLiaPedido.getValor_desconto_renmefen());
                stmt.setDouble(15, brilaLiaPedido.getAcrescimo());
                stmt.setDouble(16, brilaLiaPedido.getValor_acrescimo());
                stmt.setDouble(17, brilaLiaPedido.getValor_acrescimo_renmefen());
                stmt.setDouble(18, brilaLiaPedido.getSubtotal());
                
                stmt.setString(19, brilaLiaPedido.getObservacao());
                stmt.setString(20, brilaLiaPedido.getHistorico());
                
        // If execute throws, close is skipped here and the exception travels up to inserir, which
        // rolls back.
        stmt.execute();
        stmt.close();
        
        // the generated id is used as the parent key of the detail and installment rows
        brilaLiaPedido.setId(Funcoes.getUltimoId());
    } 
    
    /**
     * Writes one forcavendapedidodet row per detail, all sharing id_forcavendapedido. A new
     * statement is prepared, executed and closed for every element rather than reused.
     */
    private void inseriPedidoDet(BrilaLiaPedido brilaLiaPedido) throws Exception {
        for (BrilaLiaPedidoDet brilaLiaPedidoDet : brilaLiaPedido.getListaBrilaLiaPedidoDet()) {
            PreparedStatement stmt = this.getConnection().prepareStatement(
                    "insert into forcavendapedidodet (id_forcavendapedido,id_produto,id_usuario,item,status,preco,quantidade,quantidade_embalagem,total,desconto,valor_desconto,desconto_plano_pagamento,valor_desconto_renmefen,"
                    + "acrescimo,valor_acrescimo,acrescimo_renmefen,valor_acrescimo_renmeFen,subtotal,observacao,historico) "
                    + "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");

                // This is the id that inseriPedido just set from Funcoes.getUltimoId. It is the
                // same value for every detail of this order.
                stmt.setInt(1, brilaLiaPedido.getId());
                stmt.setInt(2, brilaLiaPedidoDet.getId_produto());
                stmt.setInt(3, brilaLiaPedidoDet.getId_usuario());
                
                stmt.setString(4, brilaLiaPedidoDet.getItem());
                stmt.setString(5, brilaLiaPedidoDet.getStatus());
                
                stmt.setDouble(6, brilaLiaPedidoDet.getPreco());
                stmt.setDouble(7, brilaLiaPedidoDet.getQuantidade());
                stmt.setDouble(8, brilaLiaPedidoDet.getQuantidade_embalagem());
                stmt.setDouble(9, brilaLiaPedidoDet.getTotal());
                stmt.setDouble(10, brilaLiaPedidoDet.getDesconto());
                stmt.setDouble(11, brilaLiaPedidoDet.getValor_desconto());
                stmt.setDouble(12, brilaLiaPedidoDet.getDesconto_plano_pagamento());
                stmt.setDouble(13, brilaLiaPedidoDet.getValor_desconto_renmefen());
                stmt.setDouble(14, brilaLiaPedidoDet.getAcrescimo());
                stmt.setDouble(15, brilaLiaPedidoDet.getValor_acrescimo());
                stmt.setDouble(16, brilaLiaPedidoDet.getAcrescimo_renmefen());
                // Index 16 binds acrescimo_renmefen and index 17 binds valor_acrescimo_renmeFen,
                // matching the mixed-case column name used in the list above.
                stmt.setDouble(17, brilaLiaPedidoDet.getValor_acrescimo_renmeFen());
                stmt.setDouble(18, brilaLiaPedidoDet.getSubtotal());
                
                stmt.setString(19, brilaLiaPedidoDet.getObservacao());
                stmt.setString(20, brilaLiaPedidoDet.getHistorico());
                
            stmt.execute();
            stmt.close();

        }

    }
    
    /**
     * Writes one forcavendapedidorec row per installment, linked to the header id in the same way
     * as the detail rows. parcela, dias and data_vencimento are bound as strings, not as numbers
     * or dates.
     */
    private void inseriPedidoRec(BrilaLiaPedido brilaLiaPedido) throws Exception {
        for (BrilaLiaPedidoRec brilaLiaPedidoRec : brilaLiaPedido.getListaBrilaLiaPedidoRec()) {
            PreparedStatement stmt = this.getConnection().prepareStatement(
                    "insert into forcavendapedidorec (id_forcavendapedido,id_renmefen,id_pagamento,parcela,dias,data_vencimento,total,"
                            + "acrescimo,desconto,valorDesconto,valorAcrescimo,subtotal) "
                            + "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
                
                stmt.setInt(1, brilaLiaPedido.getId());
                stmt.setInt(2, brilaLiaPedidoRec.getId_renmefen());
                stmt.setInt(3, brilaLiaPedidoRec.getId_pagamento());
                
                stmt.setString(4, brilaLiaPedidoRec.getParcela());
                stmt.setString(5, brilaLiaPedidoRec.getDias());
                stmt.setString(6, brilaLiaPedidoRec.getData_vencimento());
                
                stmt.setDouble(7, brilaLiaPedidoRec.getTotal());
                stmt.setDouble(8, brilaLiaPedidoRec.getAcrescimo());
                stmt.setDouble(9, brilaLiaPedidoRec.getDesconto());
                // In this table the value columns are camelCase, valorDesconto and valorAcrescimo,
                // unlike the snake_case names in the header and detail tables. The getters follow
                // the same naming.
                stmt.setDouble(10, brilaLiaPedidoRec.getValorDesconto());
                stmt.setDouble(11, brilaLiaPedidoRec.getValorAcrescimo());
                stmt.setDouble(12, brilaLiaPedidoRec.getSubtotal());
                
            stmt.execute();
            stmt.close();

        }

    }
    
    /**
     * Inserts one customer row with 38 bound values in column-list order. Unlike inserir, it
     * manages no transaction and never reads back the generated id, so the id of the object passed
     * in is left as it was.
     */
    public void inseriCliente(BrilaLiaCliente brilaLiaCliente) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "insert into forcavendacliente (    "
                + "id_fvc,"
                + "id_empresa,"
                + "id_pais,"
                + "id_estado,"
                + "id_cidade,"
                + "id_vendedor,"
                + "id_usuario_acao,"
                + "schemadb,"
                + "tipo,"
                + "cpf_cnpj,"
                + "ie,"
                + "ie_indicador,"
                + "im,"
                + "nome,"
                + "rg,"
                + "razao_social,"
                + "endereco,"
                + "numero,"
                + "referencia,"
                + "cep,"
                + "bairro,"
                + "telefone,"
                + "telefone_2,"
                + "telefone_3,"
                + "limite_credito,"
                + "nome_pai,"
                + "nome_mae,"
                + "data_nascimento,"
                + "sexo,"
                + "estado_civil,"
                + "apelido,"
                + "emissao,"
                + "orgao,"
                + "email,"
                + "data_cadastro,"
                + "obs,"
                + "status,"
                + "datahora_acao) "
                + "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");

        stmt.setInt(1, brilaLiaCliente.getId_fvc());
        stmt.setInt(2, brilaLiaCliente.getId_empresa());
        stmt.setInt(3, brilaLiaCliente.getId_pais());
        stmt.setInt(4, brilaLiaCliente.getId_estado());
        stmt.setInt(5, brilaLiaCliente.getId_cidade());
        stmt.setInt(6, brilaLiaCliente.getId_vendedor());
        stmt.setInt(7, brilaLiaCliente.getId_usuario_acao());
        stmt.setString(8, brilaLiaCliente.getSchemadb());
        stmt.setString(9, brilaLiaCliente.getTipo());
        stmt.setString(10, brilaLiaCliente.getCpf_cnpj());
        stmt.setString(11, brilaLiaCliente.getIe());
        stmt.setString(12, brilaLiaCliente.getIe_indicador());
        stmt.setString(13, brilaLiaCliente.getIm());
        stmt.setString(14, brilaLiaCliente.getNome());
        stmt.setString(15, brilaLiaCliente.getRg());
        stmt.setString(16, brilaLiaCliente.getRazao_social());
        stmt.setString(17, brilaLiaCliente.getEndereco());
        stmt.setString(18, brilaLiaCliente.getNumero());
        stmt.setString(19, brilaLiaCliente.getReferencia());
        stmt.setString(20, brilaLiaCliente.getCep());
        stmt.setString(21, brilaLiaCliente.getBairro());
        stmt.setString(22, brilaLiaCliente.getTelefone());
        stmt.setString(23, brilaLiaCliente.getTelefone_2());
        stmt.setString(24, brilaLiaCliente.getTelefone_3());
        // limite_credito is the only numeric value bound as a double in this row. Every other
        // value is an int id or a string.
        stmt.setDouble(25, brilaLiaCliente.getLimite_credito());
        stmt.setString(26, brilaLiaCliente.getNome_pai());
        stmt.setString(27, brilaLiaCliente.getNome_mae());
        stmt.setString(28, brilaLiaCliente.getData_nascimento());
        stmt.setString(29, brilaLiaCliente.getSexo());
        stmt.setString(30, brilaLiaCliente.getEstado_civil());
        stmt.setString(31, brilaLiaCliente.getApelido());
        stmt.setString(32, brilaLiaCliente.getEmissao());
        stmt.setString(33, brilaLiaCliente.getOrgao());
        stmt.setString(34, brilaLiaCliente.getEmail());
        stmt.setString(35, brilaLiaCliente.getData_cadastro());
        stmt.setString(36, brilaLiaCliente.getObs());
        stmt.setString(37, brilaLiaCliente.getStatus());
        stmt.setString(38, brilaLiaCliente.getDatahora_acao());
        stmt.execute();
        stmt.close();
    }
    /**
     * Loads one order by id together with its customer, detail lines and installments. If no row
     * matches, an empty BrilaLiaPedido is returned, not null. If several rows match, the last
     * one read wins.
     */
    public BrilaLiaPedido getBrilaLiaPedidoC(int id_forcavendapedido) throws Exception {
        BrilaLiaPedido brilaLiaPedido = new BrilaLiaPedido();

        // The id is written into the SQL as a quoted literal rather than bound as a parameter. For
        // an id of 42 the condition reads id = '42'.
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "select * from forcavendapedido where id = '" + id_forcavendapedido + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {

            brilaLiaPedido.setId(rs.getInt("id"));
            brilaLiaPedido.setId_fv(rs.getInt("id_fv"));
            brilaLiaPedido.setId_empresa(rs.getInt("id_empresa"));
            brilaLiaPedido.setId_cliente(rs.getInt("id_cliente"));
            brilaLiaPedido.setId_usuario(rs.getInt("id_usuario"));
            brilaLiaPedido.setId_usuario_acao(rs.getInt("id_usuario_acao"));
            
            brilaLiaPedido.setVersaoApp(rs.getString("versaoApp"));
            brilaLiaPedido.setSchemadb(rs.getString("schemadb"));
            brilaLiaPedido.setStatus(rs.getString("status"));
            brilaLiaPedido.setDatahora(rs.getString("datahora"));
            brilaLiaPedido.setDatahora_acao(rs.getString("datahora_acao"));

            brilaLiaPedido.setTotal(rs.getDouble("total"));
            brilaLiaPedido.setDesconto(rs.getDouble("desconto"));
            brilaLiaPedido.setValor_desconto(rs.getDouble("valor_desconto"));
            brilaLiaPedido.setValor_desconto_renmefen(rs.getDouble("valor_desconto_renmefen"));
            brilaLiaPedido.setAcrescimo(rs.getDouble("acrescimo"));
            brilaLiaPedido.setValor_acrescimo(rs.getDouble("valor_acrescimo"));
            brilaLiaPedido.setValor_acrescimo_renmefen(rs.getDouble("valor_acrescimo_renmefen"));
            brilaLiaPedido.setSubtotal(rs.getDouble("subtotal"));
            
            brilaLiaPedido.setObservacao(rs.getString("observacao"));
            brilaLiaPedido.setHistorico(rs.getString("historico"));

            // Adds one more query per matched row. The customer is loaded by id_cliente through
            // the general customer DAO, not from forcavendacliente.
            brilaLiaPedido.setCliente(clienteDao.getCliente(brilaLiaPedido.getId_cliente()));            
            
            // Both child loads use the id just read from this row, so they must come after setId.
            // Every detail and every installment then triggers lookups of its own.
            brilaLiaPedido.setListaBrilaLiaPedidoDet(this.getListaBrilaLiaPedidoDet(brilaLiaPedido.getId()));
            brilaLiaPedido.setListaBrilaLiaPedidoRec(this.getListaBrilaLiaPedidoRec(brilaLiaPedido.getId()));
        }
        rs.close();
        stmt.close();
        return brilaLiaPedido;
    }
    
    /**
     * Follows the same pattern as getBrilaLiaPedidoC, but for forcavendacliente. An unknown id
     * gives an empty BrilaLiaCliente, several matches leave the last row read, and no related
     * objects are loaded.
     */
    public BrilaLiaCliente getBrilaLiaCliente(int id_forcavendacliente) throws Exception {
        BrilaLiaCliente brilaLiaCliente = new BrilaLiaCliente();

        PreparedStatement stmt = this.getConnection().prepareStatement(
                "select * from forcavendacliente where id = '" + id_forcavendacliente + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {

        brilaLiaCliente.setId(rs.getInt("id"));
        brilaLiaCliente.setId_fvc(rs.getInt("id_fvc"));
        brilaLiaCliente.setId_empresa(rs.getInt("id_empresa"));
        brilaLiaCliente.setId_pais(rs.getInt("id_pais"));
        brilaLiaCliente.setId_estado(rs.getInt("id_estado"));
        brilaLiaCliente.setId_cidade(rs.getInt("id_cidade"));
        brilaLiaCliente.setId_vendedor(rs.getInt("id_vendedor"));
        brilaLiaCliente.setId_usuario_acao(rs.getInt("id_usuario_acao"));
        brilaLiaCliente.setSchemadb(rs.getString("schemadb"));
        brilaLiaCliente.setTipo(rs.getString("tipo"));
        brilaLiaCliente.setCpf_cnpj(rs.getString("cpf_cnpj"));
        brilaLiaCliente.setIe(rs.getString("ie"));
        brilaLiaCliente.setIe_indicador(rs.getString("ie_indicador"));
        brilaLiaCliente.setIm(rs.getString("im"));
        brilaLiaCliente.setNome(rs.getString("nome"));
        brilaLiaCliente.setRg(rs.getString("rg"));
        brilaLiaCliente.setRazao_social(rs.getString("razao_social"));
        brilaLiaCliente.setEndereco(rs.getString("endereco"));
        brilaLiaCliente.setNumero(rs.getString("numero"));
        brilaLiaCliente.setReferencia(rs.getString("referencia"));
        brilaLiaCliente.setCep(rs.getString("cep"));
        brilaLiaCliente.setBairro(rs.getString("bairro"));
        brilaLiaCliente.setTelefone(rs.getString("telefone"));
        brilaLiaCliente.setTelefone_2(rs.getString("telefone_2"));
        brilaLiaCliente.setTelefone_3(rs.getString("telefone_3"));
        brilaLiaCliente.setLimite_credito(rs.getDouble("limite_credito"));
        brilaLiaCliente.setNome_pai(rs.getString("nome_pai"));
        brilaLiaCliente.setNome_mae(rs.getString("nome_mae"));
        brilaLiaCliente.setData_nascimento(rs.getString("data_nascimento"));
        brilaLiaCliente.setSexo(rs.getString("sexo"));
        brilaLiaCliente.setEstado_civil(rs.getString("estado_civil"));
        brilaLiaCliente.setApelido(rs.getString("apelido"));
        brilaLiaCliente.setEmissao(rs.getString("emissao"));
        brilaLiaCliente.setOrgao(rs.getString("orgao"));
        brilaLiaCliente.setEmail(rs.getString("email"));
        brilaLiaCliente.setData_cadastro(rs.getString("data_cadastro"));
        brilaLiaCliente.setObs(rs.getString("obs"));
        brilaLiaCliente.setStatus(rs.getString("status"));
        brilaLiaCliente.setDatahora_acao(rs.getString("datahora_acao"));

        }
        rs.close();
        stmt.close();
        return brilaLiaCliente;
    }

    /**
     * Loads every detail row of one order in whatever order the database returns, since there is
     * no ORDER BY. Each line gets its product through produtoDao.getProdutoC, one lookup per line,
     * and an order with no lines gives an empty list.
     */
    private ArrayList<BrilaLiaPedidoDet> getListaBrilaLiaPedidoDet(int id_forcavendapedido) throws Exception {
        ArrayList<BrilaLiaPedidoDet> lista = new ArrayList<BrilaLiaPedidoDet>();
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "SELECT * FROM forcavendapedidodet where id_forcavendapedido = '"
                + id_forcavendapedido + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            BrilaLiaPedidoDet brilaLiaPedidoDet = new BrilaLiaPedidoDet();
            brilaLiaPedidoDet.setId(rs.getInt("id"));
            brilaLiaPedidoDet.setId_forcavendapedido(rs.getInt("id_forcavendapedido"));
            brilaLiaPedidoDet.setId_produto(rs.getInt("id_produto"));
            brilaLiaPedidoDet.setId_usuario(rs.getInt("id_usuario"));
            brilaLiaPedidoDet.setItem(rs.getString("item"));
            brilaLiaPedidoDet.setStatus(rs.getString("status"));
            brilaLiaPedidoDet.setPreco(rs.getDouble("preco"));
            brilaLiaPedidoDet.setQuantidade(rs.getDouble("quantidade"));
            brilaLiaPedidoDet.setQuantidade_embalagem(rs.getDouble("quantidade_embalagem"));
            brilaLiaPedidoDet.setTotal(rs.getDouble("total"));

            brilaLiaPedidoDet.setDesconto(rs.getDouble("desconto"));
            brilaLiaPedidoDet.setValor_desconto(rs.getDouble("valor_desconto"));
            brilaLiaPedidoDet.setDesconto_plano_pagamento(rs.getDouble("desconto_plano_pagamento"));
            brilaLiaPedidoDet.setValor_desconto_renmefen(rs.getDouble("valor_desconto_renmefen"));
            brilaLiaPedidoDet.setAcrescimo(rs.getDouble("acrescimo"));
            brilaLiaPedidoDet.setValor_acrescimo(rs.getDouble("valor_acrescimo"));
            brilaLiaPedidoDet.setAcrescimo_renmefen(rs.getDouble("acrescimo_renmefen"));
            brilaLiaPedidoDet.setValor_acrescimo_renmeFen(rs.getDouble("valor_acrescimo_renmeFen"));
            brilaLiaPedidoDet.setSubtotal(rs.getDouble("subtotal"));

            brilaLiaPedidoDet.setObservacao(rs.getString("observacao"));
            brilaLiaPedidoDet.setHistorico(rs.getString("historico"));

            brilaLiaPedidoDet.setProduto(produtoDao.getProdutoC(brilaLiaPedidoDet.getId_produto()));

            lista.add(brilaLiaPedidoDet);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Loads every installment of one order and attaches its renmeFen and payment objects. That is
     * two lookups per row, so three installments cost this query plus six more.
     */
    private ArrayList<BrilaLiaPedidoRec> getListaBrilaLiaPedidoRec(int id_forcavendapedido) throws Exception {
        ArrayList<BrilaLiaPedidoRec> lista = new ArrayList<BrilaLiaPedidoRec>();
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "SELECT * FROM forcavendapedidorec where id_forcavendapedido = '"
                + id_forcavendapedido + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            BrilaLiaPedidoRec brilaLiaPedidoRec = new BrilaLiaPedidoRec();
            
            brilaLiaPedidoRec.setId(rs.getInt("id"));
            brilaLiaPedidoRec.setId_forcavendapedido(rs.getInt("id_forcavendapedido"));
            brilaLiaPedidoRec.setId_renmefen(rs.getInt("id_renmefen"));
            brilaLiaPedidoRec.setId_pagamento(rs.getInt("id_pagamento"));
            
            brilaLiaPedidoRec.setParcela(rs.getString("parcela"));
            brilaLiaPedidoRec.setDias(rs.getString("dias"));
            brilaLiaPedidoRec.setData_vencimento(rs.getString("data_vencimento"));
            
            brilaLiaPedidoRec.setTotal(rs.getDouble("total"));
            brilaLiaPedidoRec.setAcrescimo(rs.getDouble("acrescimo"));
            brilaLiaPedidoRec.setDesconto(rs.getDouble("desconto"));
            brilaLiaPedidoRec.setValorDesconto(rs.getDouble("valorDesconto"));
            brilaLiaPedidoRec.setValorAcrescimo(rs.getDouble("valorAcrescimo"));
            brilaLiaPedidoRec.setSubtotal(rs.getDouble("subtotal"));
            
            brilaLiaPedidoRec.setRenmeFen(renmeFenDao.getRenmeFen(brilaLiaPedidoRec.getId_renmefen()));
            brilaLiaPedidoRec.setPagamento(pagamentoDao.getPagamento(brilaLiaPedidoRec.getId_pagamento()));

            lista.add(brilaLiaPedidoRec);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Lists order headers with the given status for the company returned by
     * CyroDor_2.getEmpresaSistema(), highest id first. Only header columns are filled; customer,
     * details and installments stay as a new BrilaLiaPedido leaves them, so callers that need them
     * must use getBrilaLiaPedidoC.
     */
    public ArrayList<BrilaLiaPedido> getPesquisar(String status) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "SELECT * FROM forcavendapedido where id_empresa = '"
                + CyroDor_2.getEmpresaSistema().getId() + "' and status = ? order by id desc;");
        // The status is compared with =. A null status therefore matches no rows, because an SQL
        // comparison with NULL is never true.
        stmt.setString(1, status);
        ResultSet rs = stmt.executeQuery();
        ArrayList<BrilaLiaPedido> lista = new ArrayList<BrilaLiaPedido>();
        while (rs.next()) {

            BrilaLiaPedido brilaLiaPedido = new BrilaLiaPedido();

            brilaLiaPedido.setId(rs.getInt("id"));
            brilaLiaPedido.setId_fv(rs.getInt("id_fv"));
            brilaLiaPedido.setId_empresa(rs.getInt("id_empresa"));
            brilaLiaPedido.setId_cliente(rs.getInt("id_cliente"));
            brilaLiaPedido.setId_usuario(rs.getInt("id_usuario"));
            brilaLiaPedido.setId_usuario_acao(rs.getInt("id_usuario_acao"));
            
            brilaLiaPedido.setVersaoApp(rs.getString("versaoApp"));
            brilaLiaPedido.setSchemadb(rs.getString("schemadb"));
            brilaLiaPedido.setStatus(rs.getString("status"));
            brilaLiaPedido.setDatahora(rs.getString("datahora"));
            brilaLiaPedido.setDatahora_acao(rs.getString("datahora_acao"));

            brilaLiaPedido.setTotal(rs.getDouble("total"));
            brilaLiaPedido.setDesconto(rs.getDouble("desconto"));
            brilaLiaPedido.setValor_desconto(rs.getDouble("valor_desconto"));
            brilaLiaPedido.setValor_desconto_renmefen(rs.getDouble("valor_desconto_renmefen"));
            brilaLiaPedido.setAcrescimo(rs.getDouble("acrescimo"));
            brilaLiaPedido.setValor_acrescimo(rs.getDouble("valor_acrescimo"));
            brilaLiaPedido.setValor_acrescimo_renmefen(rs.getDouble("valor_acrescimo_renmefen"));
            brilaLiaPedido.setSubtotal(rs.getDouble("subtotal"));

            brilaLiaPedido.setObservacao(rs.getString("observacao"));
            brilaLiaPedido.setHistorico(rs.getString("historico"));

            lista.add(brilaLiaPedido);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Returns orders of one company whose status is APROVADO, APROVADO_PARCIAL or RECUSADO and
     * whose datahora_acao lies within the range. BETWEEN includes both ends. Only id, id_fv,
     * id_empresa, status, datahora and datahora_acao are selected and set.
     */
    public ArrayList<BrilaLiaPedido> getListaPedidoStatus(int id_empresa,String dataAlteracaoInicio,String dataAlteracaoFim) throws Exception {
        ArrayList<BrilaLiaPedido> lista = new ArrayList<BrilaLiaPedido>();
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "select id,id_fv,id_empresa,status,datahora,datahora_acao from forcavendapedido where status in ('APROVADO','APROVADO_PARCIAL','RECUSADO') and id_empresa = '"+id_empresa+"' and datahora_acao between ? and ? ;");
        // The bounds are bound as strings and compared as the database compares them with the
        // column, so they must use the same format as the stored datahora_acao values.
        stmt.setString(1, dataAlteracaoInicio);
        stmt.setString(2, dataAlteracaoFim);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            BrilaLiaPedido brilaLiaPedido = new BrilaLiaPedido();

            brilaLiaPedido.setId(rs.getInt("id"));
            brilaLiaPedido.setId_fv(rs.getInt("id_fv"));
            brilaLiaPedido.setId_empresa(rs.getInt("id_empresa"));

            brilaLiaPedido.setStatus(rs.getString("status"));
            brilaLiaPedido.setDatahora(rs.getString("datahora"));
            brilaLiaPedido.setDatahora_acao(rs.getString("datahora_acao"));
            

            lista.add(brilaLiaPedido);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Lists full customer rows with the given status for the company from
     * CyroDor_2.getEmpresaSistema(), highest id first, with every column copied.
     */
    public ArrayList<BrilaLiaCliente> getListaClienteBrilaLia(String status) throws Exception {
        ArrayList<BrilaLiaCliente> lista = new ArrayList<BrilaLiaCliente>();
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "select * from forcavendacliente where id_empresa = '"
                + CyroDor_2.getEmpresaSistema().getId() + "' and status = ? order by id desc;");
        stmt.setString(1, status);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            BrilaLiaCliente brilaLiaCliente = new BrilaLiaCliente();
            
            brilaLiaCliente.setId(rs.getInt("id"));
            brilaLiaCliente.setId_fvc(rs.getInt("id_fvc"));
            brilaLiaCliente.setId_empresa(rs.getInt("id_empresa"));
            brilaLiaCliente.setId_pais(rs.getInt("id_pais"));
            brilaLiaCliente.setId_estado(rs.getInt("id_estado"));
            brilaLiaCliente.setId_cidade(rs.getInt("id_cidade"));
            brilaLiaCliente.setId_vendedor(rs.getInt("id_vendedor"));
            brilaLiaCliente.setId_usuario_acao(rs.getInt("id_usuario_acao"));
            brilaLiaCliente.setSchemadb(rs.getString("schemadb"));
            brilaLiaCliente.setTipo(rs.getString("tipo"));
            brilaLiaCliente.setCpf_cnpj(rs.getString("cpf_cnpj"));
            brilaLiaCliente.setIe(rs.getString("ie"));
            brilaLiaCliente.setIe_indicador(rs.getString("ie_indicador"));
            brilaLiaCliente.setIm(rs.getString("im"));
            brilaLiaCliente.setNome(rs.getString("nome"));
            brilaLiaCliente.setRg(rs.getString("rg"));
            brilaLiaCliente.setRazao_social(rs.getString("razao_social"));
            brilaLiaCliente.setEndereco(rs.getString("endereco"));
            brilaLiaCliente.setNumero(rs.getString("numero"));
            brilaLiaCliente.setReferencia(rs.getString("referencia"));
            brilaLiaCliente.setCep(rs.getString("cep"));
            brilaLiaCliente.setBairro(rs.getString("bairro"));
            brilaLiaCliente.setTelefone(rs.getString("telefone"));
            brilaLiaCliente.setTelefone_2(rs.getString("telefone_2"));
            brilaLiaCliente.setTelefone_3(rs.getString("telefone_3"));
            brilaLiaCliente.setLimite_credito(rs.getDouble("limite_credito"));
            brilaLiaCliente.setNome_pai(rs.getString("nome_pai"));
            brilaLiaCliente.setNome_mae(rs.getString("nome_mae"));
            brilaLiaCliente.setData_nascimento(rs.getString("data_nascimento"));
            brilaLiaCliente.setSexo(rs.getString("sexo"));
            brilaLiaCliente.setEstado_civil(rs.getString("estado_civil"));
            brilaLiaCliente.setApelido(rs.getString("apelido"));
            brilaLiaCliente.setEmissao(rs.getString("emissao"));
            brilaLiaCliente.setOrgao(rs.getString("orgao"));
            brilaLiaCliente.setEmail(rs.getString("email"));
            brilaLiaCliente.setData_cadastro(rs.getString("data_cadastro"));
            brilaLiaCliente.setObs(rs.getString("obs"));
            brilaLiaCliente.setStatus(rs.getString("status"));
            brilaLiaCliente.setDatahora_acao(rs.getString("datahora_acao"));

            lista.add(brilaLiaCliente);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    /**
     * Selects customers by schemadb instead of by company, and by an inclusive datahora_acao
     * range. Only id, id_fvc, status and datahora_acao are filled in each returned object.
     */
    public ArrayList<BrilaLiaCliente> getListaBrilaLiaClienteEnviar(String schemadb,String dataAlteracaoInicio,String dataAlteracaoFim) throws Exception {
        ArrayList<BrilaLiaCliente> lista = new ArrayList<BrilaLiaCliente>();
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "select id,status,datahora_acao,id_fvc from forcavendacliente where schemadb = ? and datahora_acao between ? and ? ;");
        stmt.setString(1, schemadb);
        stmt.setString(2, dataAlteracaoInicio);
        stmt.setString(3, dataAlteracaoFim);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            BrilaLiaCliente brilaLiaCliente = new BrilaLiaCliente();

            brilaLiaCliente.setId(rs.getInt("id"));
            brilaLiaCliente.setId_fvc(rs.getInt("id_fvc"));
            
            brilaLiaCliente.setStatus(rs.getString("status"));
            brilaLiaCliente.setDatahora_acao(rs.getString("datahora_acao"));
            
            lista.add(brilaLiaCliente);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Returns true as soon as at least one user has pode_brilalia = 'SIM' and status =
     * 'ADMITIDO'. Only the existence of a row matters, not which row it is.
     */
    public boolean verificaUsuarioParaBrilaLia() throws Exception {

        PreparedStatement stmt = this.getConnection().prepareStatement(
                "select id from usuario where pode_brilalia = 'SIM' and status = 'ADMITIDO';");

        ResultSet rs = stmt.executeQuery();

        if (rs.next()) {
            rs.close();
            stmt.close();
            return true;
        }
        rs.close();
        stmt.close();
        return false;

    }
    
    /**
     * Changes only datahora_acao, id_usuario_acao and status of the header row with this id,
     * leaving totals, details and installments untouched. An id that matches nothing updates zero
     * rows, and the row count from executeUpdate is not checked.
     */
    public void alteraAcao(BrilaLiaPedido brilaLiaPedido) throws Exception {
            PreparedStatement stmt = this.getConnection().prepareStatement(
                    "update forcavendapedido set datahora_acao = ?, id_usuario_acao = ?, status = ? where id = ?;");
        stmt.setString(1, brilaLiaPedido.getDatahora_acao());
        stmt.setInt(2, brilaLiaPedido.getId_usuario_acao());
        stmt.setString(3, brilaLiaPedido.getStatus());
        stmt.setInt(4, brilaLiaPedido.getId());
        
        stmt.executeUpdate();
        stmt.close();

    }
    /**
     * Does the same for forcavendacliente: the three action columns are overwritten for the row
     * whose id matches, and a missing id updates nothing without raising an error.
     */
    public void alteraAcaoCliente(BrilaLiaCliente brilaLiaCliente) throws Exception {
            PreparedStatement stmt = this.getConnection().prepareStatement(
                    "update forcavendacliente set datahora_acao = ?, id_usuario_acao = ?, status = ? where id = ?;");
        stmt.setString(1, brilaLiaCliente.getDatahora_acao());
        stmt.setInt(2, brilaLiaCliente.getId_usuario_acao());
        stmt.setString(3, brilaLiaCliente.getStatus());
        stmt.setInt(4, brilaLiaCliente.getId());
        
        stmt.executeUpdate();
        stmt.close();

    }
    
    
    /**
     * Returns the highest id_fv for the company and schemadb as text. For id_fv values 3, 7 and 5
     * the result is "7". An aggregate without GROUP BY yields one row even when nothing matches;
     * MAX is then NULL and getInt reads it as 0, so the result is "0".
     */
    public String getUltimoidBrilaLia(int id_empresa, String id_token) throws Exception {

        // This default is returned only if the query produces no row at all.
        String ret = "0";
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "select max(id_fv) ultimo_fv from forcavendapedido where id_empresa = '" + id_empresa+ "' and schemadb = ?;");
        // The parameter named id_token is matched against the schemadb column.
        stmt.setString(1, id_token);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            ret = "" + rs.getInt("ultimo_fv");
        }
        rs.close();
        stmt.close();

        return ret;
    }
    /**
     * Works the same way as getUltimoidBrilaLia, but over id_fvc in the customer table. It gives
     * "0" when that company and schemadb have no customers.
     */
    public String getUltimoidBrilaLiaCliente(int id_empresa, String id_token) throws Exception {

        String ret = "0";
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "select max(id_fvc) ultimo_id from forcavendacliente where id_empresa = '" + id_empresa+ "' and schemadb = ?;");
        // As in getUltimoidBrilaLia, id_token filters the schemadb column while the company id is
        // concatenated into the SQL.
        stmt.setString(1, id_token);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            ret = "" + rs.getInt("ultimo_id");
        }
        rs.close();
        stmt.close();

        return ret;
    }
    
}
