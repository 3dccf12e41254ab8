/*
 * Persists convenio records with their member links and answers lookups about them, using the
 * connection from GenericDAO against the convenio, conveniocliente, cliente and receber tables.
 * Saving goes through inserir, which writes the convenio row first so that a new record has its id
 * before the member rows keyed by that id are replaced. Searches map each row onto Convenio_2 or
 * ConvenioCliente objects, and the name search also loads each convenio's members. The remaining
 * methods each answer one question: whether a document is taken, what a member's limit is, whether
 * a link exists or is active, and whether a purchase fits the remaining credit.
 */
package Convenio;

import Conecxao.GenericDAO;

import Util.Funcoes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class ConvenioDao extends GenericDAO {
    
    /**
     * Order matters here: inserirConvenio assigns the id of a new convenio, and
     * inserirConvenioCliente then uses that id both to clear the old member rows and to create the
     * new ones.
     */
    public void inserir(Convenio_2 convenio)throws Exception{
        inserirConvenio(convenio);
        inserirConvenioCliente(convenio);
    }
    
    /**
     * An id of 0 marks a record not yet stored, so it takes the INSERT; any other id updates the
     * row with that id. Parameters 1 to 18 are the same columns in both statements.
     */
    private void inserirConvenio(Convenio_2 convenio)throws Exception{
        PreparedStatement stmt;
        if(convenio.getId()==0){
             stmt = getConnection().prepareStatement("insert into convenio (id_empresa,id_estado,id_cidade,tipo,cnpj_cpf,ie,nome,endereco,razao_social,complemento,numero,bairro,cep,fone1,fone2,email,obs,ativo) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        }else{
             stmt = getConnection().prepareStatement("update convenio set id_empresa = ?,id_estado = ?,id_cidade = ?,tipo = ?,cnpj_cpf = ?,ie = ?,nome = ?,endereco = ?,razao_social = ?,complemento = ?,numero = ?,bairro = ?,cep = ?,fone1 = ?,fone2 = ?,email = ?,obs = ?,ativo = ? where id = ? ;");
        }       
            stmt.setInt(1, convenio.getId_empresa());
            stmt.setInt(2, convenio.getId_estado());
            stmt.setInt(3, convenio.getId_cidade());
            stmt.setString(4, convenio.getTipo());
            stmt.setString(5, convenio.getCnpj_cpf());
            stmt.setString(6, convenio.getIe());
            stmt.setString(7, convenio.getNome());
            stmt.setString(8, convenio.getEndereco());
            stmt.setString(9, convenio.getRazao_social());
            stmt.setString(10, convenio.getComplemento());
            stmt.setString(11, convenio.getNumero());
            stmt.setString(12, convenio.getBairro());
            stmt.setString(13, convenio.getCep());
            stmt.setString(14, convenio.getFone1());
            stmt.setString(15, convenio.getFone2());
            stmt.setString(16, convenio.getEmail());
            stmt.setString(17, convenio.getObs());
            stmt.setString(18, convenio.getAtivo());
            // Only the UPDATE has a 19th placeholder, for its where id = ?; the INSERT has just
            // 18, so binding a 19th there would fail.
            if(convenio.getId()!=0){
                stmt.setInt(19, convenio.getId());
            }
        stmt.execute();
        stmt.close();
        // Copies the new row's id, read through Funcoes.getUltimoId, back into the object so the
        // member rows saved next point at this convenio.
        if(convenio.getId()==0){
            convenio.setId(Funcoes.getUltimoId());
        }       
    }
    
    /**
     * Replaces rather than merges: every existing member row for the convenio is deleted, then one
     * row is inserted per list entry. The list must therefore hold the full membership, and an
     * empty list leaves the convenio with no members.
     */
    private void inserirConvenioCliente(Convenio_2 convenio)throws Exception{
        String sqlDelete = "delete from conveniocliente where id_convenio = ?;";
        PreparedStatement stmtDelete = getConnection().prepareStatement(sqlDelete);
        stmtDelete.setInt(1,convenio.getId() );
        stmtDelete.execute();
        stmtDelete.close();
        
        for(ConvenioCliente convenioCliente: convenio.getListaConvenioCliente()){
            PreparedStatement stmt = getConnection().prepareStatement("insert into conveniocliente (id_convenio,id_cliente,matricula,limite_credito,historico,ativo) values ( ?, ?, ?, ?, ?, ?);");
            stmt.setInt(1, convenio.getId());
            stmt.setInt(2, convenioCliente.getId_cliente());
            stmt.setString(3, convenioCliente.getMatricula());
            stmt.setDouble(4, convenioCliente.getLimite_credito());
            stmt.setString(5, convenioCliente.getHistorico());
            stmt.setString(6, convenioCliente.getAtivo());
            stmt.execute();
            stmt.close();
        }
    }
    
    /**
     * One text is tried as the id, as a name prefix, as razao_social and as an exact cnpj_cpf,
     * with results ordered by name. razao_social gets the text with no added %, so it matches only
     * the whole value unless the text holds LIKE wildcards; "ABC" finds nome "ABC Norte" but not
     * razao_social "ABC Norte Ltda". Each hit runs one more query to load its members.
     */
    public ArrayList<Convenio_2>pesquisaNomeCnpjRazaoSocial(String pesquisa)throws Exception{
       ArrayList<Convenio_2> lista = new ArrayList<>();
       
       PreparedStatement stmt = getConnection().prepareStatement("select * from convenio where ( id = ? or nome like ? or razao_social like ? or cnpj_cpf = ? ) order by nome");
       stmt.setString(1, pesquisa);
       stmt.setString(2, pesquisa + "%");
       stmt.setString(3, pesquisa);
       stmt.setString(4, pesquisa);
       ResultSet rs = stmt.executeQuery();
       
       while(rs.next()){
           Convenio_2 convenio = new Convenio_2();
            convenio.setId(rs.getInt("id"));
            convenio.setId_empresa(rs.getInt("id_empresa"));
            convenio.setId_estado(rs.getInt("id_estado"));
            convenio.setId_cidade(rs.getInt("id_cidade"));
            convenio.setTipo(rs.getString("tipo"));
            convenio.setCnpj_cpf(rs.getString("cnpj_cpf"));
            convenio.setIe(rs.getString("ie"));
            convenio.setNome(rs.getString("nome"));
            convenio.setEndereco(rs.getString("endereco"));
            convenio.setRazao_social(rs.getString("razao_social"));
            convenio.setComplemento(rs.getString("complemento"));
            convenio.setNumero(rs.getString("numero"));
            convenio.setBairro(rs.getString("bairro"));
            convenio.setCep(rs.getString("cep"));
            convenio.setFone1(rs.getString("fone1"));
            convenio.setFone2(rs.getString("fone2"));
            convenio.setEmail(rs.getString("email"));
            convenio.setObs(rs.getString("obs"));
            convenio.setAtivo(rs.getString("ativo"));
            
            convenio.setListaConvenioCliente(getListaConvenioCliente(convenio.getId()));
            
            lista.add(convenio);
       }
       
       rs.close();
       stmt.close();
       
        return lista;
    }
    
    /**
     * Returns only convenios whose ativo is '1'. Unlike the name search it does not load member
     * lists, so listaConvenioCliente keeps whatever a new Convenio_2 starts with.
     */
    public ArrayList<Convenio_2>getListaAtivo()throws Exception{
        ArrayList<Convenio_2> lista = new ArrayList<>();
       
       PreparedStatement stmt = getConnection().prepareStatement("select * from convenio where ativo = '1';");
       ResultSet rs = stmt.executeQuery();
       
       while(rs.next()){
           Convenio_2 convenio = new Convenio_2();
            convenio.setId(rs.getInt("id"));
            convenio.setId_empresa(rs.getInt("id_empresa"));
            convenio.setId_estado(rs.getInt("id_estado"));
            convenio.setId_cidade(rs.getInt("id_cidade"));
            convenio.setTipo(rs.getString("tipo"));
            convenio.setCnpj_cpf(rs.getString("cnpj_cpf"));
            convenio.setIe(rs.getString("ie"));
            convenio.setNome(rs.getString("nome"));
            convenio.setEndereco(rs.getString("endereco"));
            convenio.setRazao_social(rs.getString("razao_social"));
            convenio.setComplemento(rs.getString("complemento"));
            convenio.setNumero(rs.getString("numero"));
            convenio.setBairro(rs.getString("bairro"));
            convenio.setCep(rs.getString("cep"));
            convenio.setFone1(rs.getString("fone1"));
            convenio.setFone2(rs.getString("fone2"));
            convenio.setEmail(rs.getString("email"));
            convenio.setObs(rs.getString("obs"));
            convenio.setAtivo(rs.getString("ativo"));
            
            lista.add(convenio);
       }
       
       rs.close();
       stmt.close();
       
        return lista;
    }
    
    /**
     * The inner join with cliente drops member rows whose id_cliente has no cliente row. The
     * client's cpf_cnpj, nome, apelido_adi and telefone fill the ClienteCpf, ClienteNome,
     * ClienteApelido and ClienteTelefone fields.
     */
    public ArrayList<ConvenioCliente> getListaConvenioCliente(int id_convenio)throws Exception{
        ArrayList<ConvenioCliente> lista = new ArrayList<>();
       
       PreparedStatement stmt = getConnection().prepareStatement("select cv.*,c.cpf_cnpj,c.nome,c.apelido_adi,c.telefone from conveniocliente cv inner join cliente c on cv.id_cliente = c.id where id_convenio = "+ id_convenio +";");
       ResultSet rs = stmt.executeQuery();
       
       while(rs.next()){
           ConvenioCliente convenioCliente = new ConvenioCliente();
           convenioCliente.setId(rs.getInt("id"));
           convenioCliente.setId_convenio(rs.getInt("id_convenio"));
           convenioCliente.setId_cliente(rs.getInt("id_cliente"));
           convenioCliente.setMatricula(rs.getString("matricula"));
           convenioCliente.setLimite_credito(rs.getDouble("limite_credito"));
           convenioCliente.setHistorico(rs.getString("historico"));
           convenioCliente.setAtivo(rs.getString("ativo"));
           convenioCliente.setClienteCpf(rs.getString("cpf_cnpj"));
           convenioCliente.setClienteNome(rs.getString("nome"));
           convenioCliente.setClienteApelido(rs.getString("apelido_adi"));
           convenioCliente.setClienteTelefone(rs.getString("telefone"));
           
           lista.add(convenioCliente);
       }
       
       rs.close();
       stmt.close();
       
        return lista;
    }
    
    /**
     * Searches inside one convenio: the text must equal the client id, cpf_cnpj or matricula, or
     * begin the client name. Results come sorted by client name, and an empty list means no member
     * matched.
     */
    public ArrayList<ConvenioCliente>pesquisaConvenioCliente(int id_convenio, String idCpfMatriculaNome)throws Exception{
        ArrayList<ConvenioCliente> lista = new ArrayList<>();
       
       PreparedStatement stmt = getConnection().prepareStatement("select cc.*, c.nome,c.cpf_cnpj,c.apelido_adi,c.telefone from ConvenioCliente cc inner join cliente c on cc.id_cliente = c.id where (c.id = ? or c.cpf_cnpj = ? or cc.matricula = ? or c.nome like ?) and cc.id_convenio = '"+id_convenio+"' order by c.nome;");
       stmt.setString(1, idCpfMatriculaNome);
       stmt.setString(2, idCpfMatriculaNome);
       stmt.setString(3, idCpfMatriculaNome);
       stmt.setString(4, idCpfMatriculaNome + "%");
       ResultSet rs = stmt.executeQuery();
       
       while(rs.next()){
           ConvenioCliente convenioCliente = new ConvenioCliente();
            convenioCliente.setId(rs.getInt("cc.id"));
            convenioCliente.setId_convenio(rs.getInt("cc.id_convenio"));
            convenioCliente.setId_cliente(rs.getInt("cc.id_cliente"));
            convenioCliente.setMatricula(rs.getString("cc.matricula"));
            convenioCliente.setLimite_credito(rs.getDouble("cc.limite_credito"));
            convenioCliente.setHistorico(rs.getString("cc.historico"));
            convenioCliente.setAtivo(rs.getString("cc.ativo"));
            
            convenioCliente.setClienteNome(rs.getString("c.nome"));
            convenioCliente.setClienteCpf(rs.getString("c.cpf_cnpj"));
            convenioCliente.setClienteApelido(rs.getString("c.apelido_adi"));
            convenioCliente.setClienteTelefone(rs.getString("c.telefone"));
            
            lista.add(convenioCliente);
       }
       
       rs.close();
       stmt.close();
       
        return lista;
    }
    
    /**
     * True when at least one convenio already holds this value in cnpj_cpf; the argument is
     * compared with cnpj_cpf, not with nome.
     */
    public boolean verifica(String nome)throws Exception{
       PreparedStatement stmt = getConnection().prepareStatement("SELECT cnpj_cpf FROM convenio where cnpj_cpf = ?;");
       stmt.setString(1, nome);
       ResultSet rs = stmt.executeQuery();
       return rs.next();
    }
    
    /**
     * Returns 0 when the client has no link to the convenio; if several link rows exist, the first
     * row returned wins.
     */
    public double getLimiteCredito(int id_convenio,int id_cliente)throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("select limite_credito from convenioCliente where id_convenio = '"+id_convenio+"' and id_cliente = '"+id_cliente+"';");
        ResultSet rs = stmt.executeQuery();
        double limite = 0;
        if(rs.next()){
            limite = rs.getDouble("limite_credito");
        }
        
        stmt.close();
        rs.close();
        
        return limite;
    }
    
    /**
     * True when a link row exists, whatever its ativo value.
     */
    public boolean verificaConvenioClienteExiste(int id_convenio,int id_cliente)throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("select id from convenioCliente where id_convenio = '"+id_convenio+"' and id_cliente = '"+id_cliente+"';");
        ResultSet rs = stmt.executeQuery();
        boolean val;
        if(rs.next()){
            val = true;
        }else{
            val =  false;
        }
        
        rs.close();
        stmt.close();
        
        return val;
    }
    
    /**
     * Same check as verificaConvenioClienteExiste, but it counts only links whose ativo is '1'.
     */
    public boolean verificaConvenioClienteAtivo(int id_convenio,int id_cliente)throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("select id from convenioCliente where ativo = '1' and id_convenio = '"+id_convenio+"' and id_cliente = '"+id_cliente+"';");
        ResultSet rs = stmt.executeQuery();
        boolean val;
        if(rs.next()){
            val = true;
        }else{
            val =  false;
        }
        
        rs.close();
        stmt.close();
        
        return val;
    }
    
    /**
     * Checks whether valor fits in the client's limit minus the summed valor_original of receber
     * rows with status 'CA' and payment type FV or FD for this convenio and client.
     */
    public boolean verificaCreditoDispoinivel(int id_convenio,int id_cliente,double valor)throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("select cc.limite_credito , sum(valor_original) debito,cc.limite_credito from receber r inner join pagamento p inner join conveniocliente cc on r.id_pagamento = p.id and r.id_cliente = cc.id_cliente and cc.id_convenio = r.id_convenio where tipo in ('FV','FD') and r.status = 'CA' and r.id_convenio = '"+id_convenio+"' and r.id_cliente = '"+id_cliente+"';");
        ResultSet rs = stmt.executeQuery();
        
        boolean val = true;
        
        // An aggregate with no GROUP BY yields one row even when nothing matches, and a NULL sum
        // reads as 0, so a client with no matching receber rows gets the whole limit. The limit
        // comes from getLimiteCredito, not from the selected columns. Example: a limit of 500 and
        // a debt of 320 leave 180, so a valor of 150 passes and 200 fails.
        if(rs.next()){
            double limite_credito = getLimiteCredito(id_convenio, id_cliente);
            double debito = rs.getDouble(2);
            if((limite_credito-debito) >= valor){
                val = true;
            }else{
                val = false;
           
        }        
    }
        rs.close();
        stmt.close();
        
        return val;
    } 
}
